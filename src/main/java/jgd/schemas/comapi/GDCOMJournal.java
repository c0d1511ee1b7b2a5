/*
 * Wraps a journal search result with getters for uri, times, company, categories, folder,
 * duration, title and type, each read from the COM entry on demand. toString appends the uri and
 * last-modified time to the base text.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopJournal;

public class GDCOMJournal extends GDCOMIndexed implements GoogleDesktopJournal {

	public GDCOMJournal(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}

	public String get_company() {
		return this.getPropertyVT_BSTR("company");
	}

	public String get_categories() {
		return this.getPropertyVT_BSTR("categories");
	}

	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}

	public Date get_start_time() {
		return this.getPropertyVT_DATE("start_time");
	}

	/**
	 * Null unless the COM value is an int or short variant.
	 */
	public Integer get_duration() {
		return this.getPropertyVT_UI4("duration");
	}

	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}

	public String get_type() {
		return this.getPropertyVT_BSTR("type");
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
