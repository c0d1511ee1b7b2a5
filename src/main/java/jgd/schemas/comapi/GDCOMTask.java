/*
 * Exposes a task search result through getters over named COM properties: text for work,
 * companies, owner and participants, dates for start, due and completion, and integers for
 * importance, progress, recurrence, total work and status. Each getter makes its own COM call
 * through GDCOMIndexed. toString appends the uri and last-modified time to the base text.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopTask;

public class GDCOMTask extends GDCOMIndexed implements GoogleDesktopTask {

	public GDCOMTask(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_uri() {
		return this.getPropertyVT_BSTR("uri");
	}

	public Date get_last_modified_time() {
		return this.getPropertyVT_DATE("last_modified_time");
	}


	/**
	 * Read as text, while total_work below is read as an integer, so the two can differ in type
	 * for the same kind of value.
	 */
	public String get_actual_work() {
		return this.getPropertyVT_BSTR("actual_work");
	}

	public String get_categories() {
		return this.getPropertyVT_BSTR("categories");
	}

	public String get_companies() {
		return this.getPropertyVT_BSTR("companies");
	}
	
	public String get_folder_name() {
		return this.getPropertyVT_BSTR("folder_name");
	}
	
	public Date get_date_completed() {
		return this.getPropertyVT_DATE("date_completed");
	}

	public Date get_start_date() {
		return this.getPropertyVT_DATE("start_date");
	}

	public Date get_due_date() {
		return this.getPropertyVT_DATE("due_date");
	}
	
	/**
	 * Null unless the COM value is an int or short variant; the other integer getters here follow
	 * the same rule.
	 */
	public Integer get_importance() {
		return this.getPropertyVT_UI4("importance");
	}
	
	public String get_owner() {
		return this.getPropertyVT_BSTR("owner");
	}

	public String get_participants() {
		return this.getPropertyVT_BSTR("participants");
	}

	public Integer get_percent_complete() {
		return this.getPropertyVT_UI4("percent_complete");
	}

	public Integer get_recurrence_pattern() {
		return this.getPropertyVT_UI4("recurrence_pattern");
	}
    
	public Integer get_total_work() {
		return this.getPropertyVT_UI4("total_work");
	}
		
	public Integer get_status() {
		return this.getPropertyVT_UI4("status");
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
