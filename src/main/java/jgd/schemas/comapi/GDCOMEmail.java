/*
 * Presents an email search result as typed getters over named COM properties, with addresses and
 * headers read as text, the received time as a date and the flags as an integer. toString appends
 * sender, recipients and received time to the base text, and that text is also the item's title.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopEmail;

public class GDCOMEmail extends GDCOMIndexed implements GoogleDesktopEmail {

	public GDCOMEmail(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_mail_header() {
		return this.getPropertyVT_BSTR("mail_header");
	}

	public String get_subject() {
		return this.getPropertyVT_BSTR("subject");
	}
	
	/**
	 * Reads the same "from" property that the inherited getFrom returns.
	 */
	public String get_from() {
		return this.getPropertyVT_BSTR("from");
	}

	public String get_to() {
		return this.getPropertyVT_BSTR("to");
	}

	public String get_cc() {
		return this.getPropertyVT_BSTR("cc");
	}
		
	public String get_bcc() {
		return this.getPropertyVT_BSTR("bcc");
	}

	public String get_replyto() {
		return this.getPropertyVT_BSTR("replyto");
	}

	public Date get_received() {
		return this.getPropertyVT_DATE("received");
	}

	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}

	/**
	 * Null unless the COM value is an int or short variant.
	 */
	public Integer get_mail_flags() {
		return this.getPropertyVT_UI4("mail_flags");
	}

	/**
	 * Produces "schema:format:from:to:received", with "null" for any field that cannot be read.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(':');
		sb.append(this.get_from());
		sb.append(':');
		sb.append(this.get_to());
		sb.append(':');
		sb.append(this.get_received());
		return sb.toString();
	}
}
