/*
 * Wraps a note search result with getters for uri, times, note text, categories, folder and title.
 * toString appends the uri and last-modified time to the base text.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopNote;

public class GDCOMNote extends GDCOMIndexed implements GoogleDesktopNote {

	public GDCOMNote(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}

	/**
	 * The note body comes from the "notes" property, separate from the base content property used
	 * by getSnippet.
	 */
	public String get_notes() {
		return this.getPropertyVT_BSTR("notes");
	}


	public String get_categories() {
		return this.getPropertyVT_BSTR("categories");
	}

	public Date get_date() {
		return this.getPropertyVT_DATE("date");
	}

	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}

	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}

	
	/**
	 * Produces "schema:format:uri:time", which is also the item's title.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(':');
		sb.append(this.get_uri());
		sb.append(':');
		sb.append(this.get_last_modified_time());
		return sb.toString();
	}
}
