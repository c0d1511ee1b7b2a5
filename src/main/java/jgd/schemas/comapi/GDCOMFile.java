/*
 * Wraps a file search result, adding uri, last-modified time, title and author getters to
 * GDCOMIndexed. GDCOMMediaFile and GDCOMTextFile extend it and inherit these getters and its
 * toString.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopFile;

public class GDCOMFile extends GDCOMIndexed implements GoogleDesktopFile {

	public GDCOMFile(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}

	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}

	public String get_author() {
		return this.getPropertyVT_BSTR("author");
	}

	/**
	 * Produces "schema:format:uri:time"; the subclasses keep this text as their title.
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
