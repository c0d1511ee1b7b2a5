/*
 * Holds one COM search-result entry and its dotted schema name, and turns named properties of that
 * entry into Java values for this base class and its subclasses. Each typed helper calls
 * getPropertyVariant, which invokes GetProperty on the entry, then checks or converts the variant;
 * a failure at any step yields null. The class also serves as an IJGDResultItem, deriving id, url,
 * title, category and time from those properties, and every setter throws JGDMethodNotImplemented.
 */
package jgd.schemas.comapi;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.SafeArray;
import com.jacob.com.Variant;

import java.math.BigInteger;
import java.util.Date;

import jgd.IJGDResultItem;
import jgd.JGDMethodNotImplemented;
import jgd.Util;
import jgd.schemas.GoogleDesktopIndexable;

public abstract class GDCOMIndexed implements GoogleDesktopIndexable, IJGDResultItem {
	private Variant searchResultEntryVariant;
	/**
	 * getCategory calls methods on this, so it must be non-null there.
	 */
	private String schema;
	
	public GDCOMIndexed(Variant searchResultEntryVariant, String schema) {
		this.searchResultEntryVariant = searchResultEntryVariant;
		this.schema = schema;
	}
	
	/**
	 * Shared path of every read: a null or non-dispatch entry returns null before any COM call,
	 * and a ComFailException from GetProperty is dropped so the caller also gets null. A new
	 * ActiveXComponent wraps the dispatch on each call.
	 */
	protected Variant getPropertyVariant(String idProperty) {
		if (this.searchResultEntryVariant==null || this.searchResultEntryVariant.getvt()!=Variant.VariantDispatch ) {
			return null;
		}
		Dispatch gdresultentry = this.searchResultEntryVariant.getDispatch();
		ActiveXComponent gdrecord = new ActiveXComponent(gdresultentry);
		if (gdrecord==null) {
			return null;
		}
		Variant value = null;
		try {
			 value = gdrecord.invoke("GetProperty",idProperty);
		} catch (ComFailException ex) {}
		return value;
	}
	
	protected String getPropertyVT_BSTR(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			return value.getString();
		}
	}

	protected Byte getPropertyVT_UI2(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			return value.getByte();
		}
	}

	/**
	 * Only int and short variants give a value; any other type, such as a string holding digits,
	 * gives null.
	 */
	protected Integer getPropertyVT_UI4(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			if (value.getvt()==Variant.VariantInt || value.getvt()==Variant.VariantShort) {
				return value.getInt();
			} else {
				return null;
			}
		}
	}

	/**
	 * Only a double variant is read, and the cast to long drops the fraction, so 1234.9 becomes
	 * 1234.
	 */
	protected Long getPropertyVT_UI8(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			if (value.getvt()==Variant.VariantDouble) {
				return (long) value.getDouble();
			} else {
				return null;
			}
		}
	}

	protected Date getPropertyVT_DATE(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			return value.getJavaDate();
		}
	}
	
	/**
	 * Converts the returned variant through a SafeArray into a byte array; null only when no
	 * variant came back.
	 */
	protected byte[] getPropertyVT_ARRAY(String idProperty) {
		Variant b = this.getPropertyVariant(idProperty);
		if (b==null) {
			return null;
		} else {
			SafeArray sa = b.toSafeArray(false);
			return sa.toByteArray();
		}
	}
	
	/**
	 * Only a boolean variant gives a value; any other type gives null.
	 */
	protected Boolean getPropertyVT_BOOL(String idProperty) {
		Variant value = this.getPropertyVariant(idProperty);
		if (value==null) {
			return null;
		} else {
			if (value.getvt()==Variant.VariantBoolean) {
				return value.getBoolean();
			} else {
				return null;
			}
		}
	}

	public String get_content() {
		return this.getPropertyVT_BSTR("content");
	}

	public Byte get_format() {
		return this.getPropertyVT_UI2("format");
	}

	public Long get_native_size() {
		return this.getPropertyVT_UI8("native_size");
	}

	public byte[] get_thumbnail() {
		return this.getPropertyVT_ARRAY("thumbnail");
	}

	public String get_thumbnail_format() {
		return this.getPropertyVT_BSTR("thumbnail_format");
	}

	public String get_cookie() {
		return this.getPropertyVT_BSTR("cookie");
	}

	public byte[] get_cookie_raw() {
		return this.getPropertyVT_ARRAY("cookie_raw");
	}

	public String get_other_indexed_data() {
		return this.getPropertyVT_BSTR("other_indexed_data");
	}
	
	public String get_extra_data() {
		return this.getPropertyVT_BSTR("extra_data");
	}
	
	public byte[] get_extra_binary_data() {
		return this.getPropertyVT_ARRAY("extra_binary_data");
	}

	/**
	 * Base text "schema:format", with "null" when format cannot be read; subclasses append their
	 * own fields.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getSchema());
		sb.append(':');
		sb.append(this.get_format());
		return sb.toString();
	}

	public String getSchema() {
		return this.schema;
	}

	public Date getTimestamp() {
		return this.getPropertyVT_DATE("timestamp");
	}

	/**
	 * The cache url and the url are both the uri property.
	 */
	public String getCacheUrl() {
		return this.getUrl();
	}

	/**
	 * Takes the text after the last dot, lower-cased, so "a.b.Email" gives "email"; with no dot,
	 * lastIndexOf gives -1 and the whole schema is lower-cased.
	 */
	public String getCategory() {
		int indexSepSchema = this.schema.lastIndexOf('.');
		return this.schema.substring(indexSepSchema+1).toLowerCase();
	}

	public long getDocId() {
		// A missing or non-integer doc_id gives -1.
		Integer docId = this.getPropertyVT_UI4("doc_id");
		return docId == null ? -1 : docId.intValue();
	}

	/**
	 * Follows the same rule as getDocId: a missing or non-integer event_id gives -1.
	 */
	public long getEventId() {
		Integer eventId = this.getPropertyVT_UI4("event_id");
		return eventId == null ? -1 : eventId.intValue();
	}

	public String getFlags() {
		return this.getPropertyVT_BSTR("flags");
	}

	public String getFrom() {
		return this.getPropertyVT_BSTR("from");
	}

	public String getIcon() {
		return "";
	}

	/**
	 * The item id is the doc id, so it is -1 when doc_id is missing; getMessageId turns it into
	 * text such as "-1".
	 */
	public long getId() {
		return this.getDocId();
	}

	public String getMessageId() {
		return Long.toString(this.getId());
	}

	public String getSnippet() {
		return this.get_content();
	}

	public String getThumbnail() {
		return "";
	}

	/**
	 * Null without a timestamp; otherwise the Date is turned into a long by Util.dateToFileTime
	 * and wrapped in a BigInteger.
	 */
	public BigInteger getTime() {
		Date dateTimeStamp = this.getTimestamp();
		if (dateTimeStamp==null) {
			return null;
		} else {
			return BigInteger.valueOf(Util.dateToFileTime(dateTimeStamp));
		}
	}

	/**
	 * The title is the toString text, so each subclass's toString decides what a result shows as
	 * its title.
	 */
	public String getTitle() {
		return this.toString();
	}

	public String getUrl() {
		return this.getPropertyVT_BSTR("uri");
	}

	/**
	 * Values come only from the COM entry: this setter and each one below throw
	 * JGDMethodNotImplemented.
	 */
	public void setSnippet(String newSnippet) {
		throw new JGDMethodNotImplemented();
	}

	public void setCacheUrl(String newCacheUrl) {
		throw new JGDMethodNotImplemented();			
	}

	public void setCategory(String newCategory) {
		throw new JGDMethodNotImplemented();			
	}

	public void setDocId(long newDocId) {
		throw new JGDMethodNotImplemented();			
	}

	public void setEventId(long newEventId) {
		throw new JGDMethodNotImplemented();			
	}

	public void setFlags(String newFlags) {
		throw new JGDMethodNotImplemented();			
	}

	public void setFrom(String newFrom) {
		throw new JGDMethodNotImplemented();			
	}

	public void setIcon(String newIcon) {
		throw new JGDMethodNotImplemented();			
	}

	public void setId(long newId) {
		throw new JGDMethodNotImplemented();			
	}

	public void setMessageId(String newMessageId) {
		throw new JGDMethodNotImplemented();			
	}

	public void setThumbnail(String newThumbnail) {
		throw new JGDMethodNotImplemented();			
	}

	public void setTime(BigInteger newTime) {
		throw new JGDMethodNotImplemented();			
	}

	public void setTitle(String newTitle) {
		throw new JGDMethodNotImplemented();			
	}

	public void setUrl(String newUrl) {
		throw new JGDMethodNotImplemented();			
	}

	
	
	
}
