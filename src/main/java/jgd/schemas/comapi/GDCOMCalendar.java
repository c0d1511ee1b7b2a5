/*
 * Exposes a calendar search result's fields as typed Java values, each getter reading one named
 * property of the COM entry through the helpers inherited from GDCOMIndexed. Nothing is cached, so
 * every getter call makes a fresh COM call. toString extends the base schema and format text with
 * the uri.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopCalendar;

public class GDCOMCalendar extends GDCOMIndexed implements GoogleDesktopCalendar {

	public GDCOMCalendar(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}
	
	public String get_attendees() {
		return this.getPropertyVT_BSTR("attendees");
	}

	public String get_categories() {
		return this.getPropertyVT_BSTR("categories");
	}

	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}

	public String get_location() {
		return this.getPropertyVT_BSTR("location");
	}

	public String get_organizer() {
		return this.getPropertyVT_BSTR("organizer");
	}

	public Date get_start_date() {
		return this.getPropertyVT_DATE("start_date");
	}

	public Date get_end_date() {
		return this.getPropertyVT_DATE("end_date");
	}

	/**
	 * Null unless the COM value is an int or short variant; recurrence_pattern below follows the
	 * same rule.
	 */
	public Integer get_duration() {
		return this.getPropertyVT_UI4("duration");
	}

	public Integer get_recurrence_pattern() {
		return this.getPropertyVT_UI4("recurrence_pattern");
	}

	public String get_title() {
		return this.getPropertyVT_BSTR("title");
	}
	
	/**
	 * Gives for example "a.b.Calendar:null:null" when neither format nor uri can be read; getTitle
	 * returns this same text.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(':');
		sb.append(this.get_uri());
		return sb.toString();
	}
}
