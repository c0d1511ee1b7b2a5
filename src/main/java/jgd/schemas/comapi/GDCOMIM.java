/*
 * Wraps an instant-message search result with getters for the conversation, message time, title
 * and the two participant names. toString builds the title from the buddy name and message time.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopIM;

public class GDCOMIM extends GDCOMIndexed implements GoogleDesktopIM {

	public GDCOMIM(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	/**
	 * Null unless the COM value is an int or short variant.
	 */
	public Integer get_conversation_id() {
		return this.getPropertyVT_UI4("conversation_id");
	}
	
	public Date get_message_time() {
		return this.getPropertyVT_DATE("message_time");
	}
	
	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}
	
	public String get_user_name() {
		return this.getPropertyVT_BSTR("user_name");
	}
	
	public String get_buddy_name() {
		return this.getPropertyVT_BSTR("buddy_name");
	}

	/**
	 * Produces "schema:format:buddy:time", with "null" for any field that cannot be read.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(':');
		sb.append(this.get_buddy_name());
		sb.append(':');
		sb.append(this.get_message_time());
		return sb.toString();
	}

}
