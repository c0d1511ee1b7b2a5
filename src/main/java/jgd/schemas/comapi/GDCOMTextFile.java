/*
 * Text-file search result that adds nothing to the file wrapper beyond its type and interface.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import jgd.schemas.GoogleDesktopTextFile;

public class GDCOMTextFile extends GDCOMFile implements GoogleDesktopTextFile {

	public GDCOMTextFile(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

}
