/*
 * Maps the properties of a contact search result to Java getters, almost all of them text read
 * with getPropertyVT_BSTR and a few dates read with getPropertyVT_DATE. Each getter is independent
 * and makes its own COM call through GDCOMIndexed, so reading many fields of one contact makes
 * that many calls to the entry. A null from any getter means the entry was not a dispatch variant
 * or the GetProperty call failed. toString adds the uri and the last-modified time to the base
 * text, and getTitle shows that text.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopContact;

public class GDCOMContact extends GDCOMIndexed implements GoogleDesktopContact {

	public GDCOMContact(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	/**
	 * Reads the same uri property that the inherited getUrl and getCacheUrl return.
	 */
	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	/**
	 * Returned as a java.util.Date converted by JACOB's getJavaDate, or null when the property
	 * read fails.
	 */
	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}
	
	public String get_assistant() {
		return this.getPropertyVT_BSTR("assistant");
	}
	
	/**
	 * A date variant like the last-modified time; null when the entry cannot give a value.
	 */
	public Date get_birthday() {
		return this.getPropertyVT_DATE("birthday");
	}
	
	public String get_business_address() {
		return this.getPropertyVT_BSTR("business_address");
	}
	
	public String get_business_fax() {
		return this.getPropertyVT_BSTR("business_fax");
	}
	
	public String get_business_home_page() {
		return this.getPropertyVT_BSTR("business_home_page");
	}
	
	public String get_business_phone() {
		return this.getPropertyVT_BSTR("business_phone");
	}
	
	public String get_categories() {
		return this.getPropertyVT_BSTR("categories");
	}
	
	public String get_children_names() {
		return this.getPropertyVT_BSTR("children_names");
	}
	
	public String get_company_name() {
		return this.getPropertyVT_BSTR("company_name");
	}
	
	public String get_company_phone() {
		return this.getPropertyVT_BSTR("company_phone");
	}
	
	public String get_country() {
		return this.getPropertyVT_BSTR("country");
	}
	
	public String get_department() {
		return this.getPropertyVT_BSTR("department");
	}
	
	/**
	 * Plain text from the entry; no formatting or trimming is applied to this or to the other
	 * string getters.
	 */
	public String get_display_name() {
		return this.getPropertyVT_BSTR("display_name");
	}
	
	/**
	 * email1, email2 and email3 are three separate properties, so a missing one gives null without
	 * affecting the others.
	 */
	public String get_email1() {
		return this.getPropertyVT_BSTR("email1");
	}
	
	public String get_email2() {
		return this.getPropertyVT_BSTR("email2");
	}
	
	public String get_email3() {
		return this.getPropertyVT_BSTR("email3");
	}
	
	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}
	
	public String get_hobbies() {
		return this.getPropertyVT_BSTR("hobbies");
	}
	
	public String get_home_address() {
		return this.getPropertyVT_BSTR("home_address");
	}
	
	public String get_home_fax() {
		return this.getPropertyVT_BSTR("home_fax");
	}

	public String get_home_phone() {
		return this.getPropertyVT_BSTR("home_phone");
	}
	
	public String get_im_address() {
		return this.getPropertyVT_BSTR("im_address");
	}
	
	public String get_job_title() {
		return this.getPropertyVT_BSTR("job_title");
	}
	
	public String get_language() {
		return this.getPropertyVT_BSTR("language");
	}

	public String get_manager_name() {
		return this.getPropertyVT_BSTR("manager_name");
	}
	
	public String get_mobile_phone() {
		return this.getPropertyVT_BSTR("mobile_phone");
	}
	
	public String get_nickname() {
		return this.getPropertyVT_BSTR("nickname");
	}
	
	public String get_office_location() {
		return this.getPropertyVT_BSTR("office_location");
	}
	
	public String get_other_address() {
		return this.getPropertyVT_BSTR("other_address");
	}
	
	public String get_other_phone() {
		return this.getPropertyVT_BSTR("other_phone");
	}
	
	public String get_pager() {
		return this.getPropertyVT_BSTR("pager");
	}
	
	public String get_personal_home_page() {
		return this.getPropertyVT_BSTR("personal_home_page");
	}
	
	public String get_primary_fax() {
		return this.getPropertyVT_BSTR("primary_fax");
	}
	
	public String get_primary_phone() {
		return this.getPropertyVT_BSTR("primary_phone");
	}
	
	public String get_profession() {
		return this.getPropertyVT_BSTR("profession");
	}
	
	public String get_spouse() {
		return this.getPropertyVT_BSTR("spouse");
	}
	
	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}
	
	public String get_web_page() {
		return this.getPropertyVT_BSTR("web_page");
	}

	/**
	 * Read as a date like birthday; the two use separate property names.
	 */
	public Date get_wedding_anniversary() {
		return this.getPropertyVT_DATE("wedding_anniversary");
	}

	/**
	 * Joins the base "schema:format" text with uri and time, e.g. "a.b.Contact:null:uri:date",
	 * where any missing value appears as "null".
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
