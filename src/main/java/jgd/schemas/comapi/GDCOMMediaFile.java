/*
 * Extends the file wrapper with media fields such as dimensions, rates, tags and track data, and
 * keeps the uri, title, author and toString of GDCOMFile. Numeric fields are read as int or short
 * variants and give null for any other type, while length is read from a double and truncated to a
 * whole number.
 */
package jgd.schemas.comapi;

import com.jacob.com.Variant;

import java.util.Date;

import jgd.schemas.GoogleDesktopMediaFile;

public class GDCOMMediaFile extends GDCOMFile implements GoogleDesktopMediaFile {

	public GDCOMMediaFile(Variant searchResultEntryVariant, String schema) {
		super(searchResultEntryVariant, schema);
	}

	public String get_keywords() {
		return this.getPropertyVT_BSTR("keywords");
	}

	/**
	 * Width and height are read separately, so one may be null while the other has a value.
	 */
	public Integer get_width() {
		return this.getPropertyVT_UI4("width");
	}

	public Integer get_height() {
		return this.getPropertyVT_UI4("height");
	}

	public Integer get_bit_rate() {
		return this.getPropertyVT_UI4("bit_rate");
	}

	public Integer get_data_rate() {
		return this.getPropertyVT_UI4("data_rate");
	}

	public Integer get_channels() {
		return this.getPropertyVT_UI4("channels");
	}

	public String get_comment() {
		return this.getPropertyVT_BSTR("comment");
	}

	public Long get_length() {
		// Null for any non-double variant.
		return this.getPropertyVT_UI8("length");
	}

	/**
	 * A date variant converted by getJavaDate; null when the entry cannot give it.
	 */
	public Date get_original_date() {
		return this.getPropertyVT_DATE("original_date");
	}

	public String get_album_title() {
		return this.getPropertyVT_BSTR("album_title");
	}

	public String get_artist() {
		return this.getPropertyVT_BSTR("artist");
	}

	public String get_genre() {
		return this.getPropertyVT_BSTR("genre");
	}

	public String get_lyrics() {
		return this.getPropertyVT_BSTR("lyrics");
	}

	public Integer get_track_number() {
		return this.getPropertyVT_UI4("track_number");
	}

	public String get_info_tip() {
		return this.getPropertyVT_BSTR("info_tip");
	}

	/**
	 * Null unless the COM value is an int or short variant.
	 */
	public Integer get_year_published() {
		return this.getPropertyVT_UI4("year_published");
	}

}
