/*
 * Wraps one search result entry as a web page, answering each accessor by reading a named property
 * through the typed getters inherited from GDCOMFile.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import jgd.schemas.GoogleDesktopWebPage;

public class GDCOMWebPage extends GDCOMFile implements GoogleDesktopWebPage {
    public GDCOMWebPage(final Variant searchResultEntryVariant, final String schema) {
        super(searchResultEntryVariant, schema);
    }

    @Override public Boolean get_bookmarked() {
        return getPropertyVT_BOOL("bookmarked");
    }

    @Override public Integer get_interaction_period() {
        return getPropertyVT_UI4("interaction_period");
    }
}
