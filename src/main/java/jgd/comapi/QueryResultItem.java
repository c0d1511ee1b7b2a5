package jgd.comapi;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jgd.IJGDResultItem;
import jgd.JGDMethodNotImplemented;
import jgd.Util;

/**
 * This is a property metadata class for defining Google 
 * Desktop result object properties.
 */
public class QueryResultItem implements IJGDResultItem {
	
	/**
	 * Applies after the bold tags are inserted, so the tags count toward the 50 characters.
	 */
	private static final int MAX_SNIPPET_LENGTH = 50;

	private String schema = null;
	private int itemNumber = -1;
	private String snippet = null;
	
	/**
	 * Property values of this item by property name.
	 */
	private Map<String, String> properties = new HashMap<String, String>();
	/**
	 * Matches text such as "Tue Mar 4 10:15:30 +0100 2008". The English locale lets day and month
	 * names parse under any default locale.
	 */
	private SimpleDateFormat dateformat = new SimpleDateFormat("EEE MMM d HH:mm:ss Z yyyy", Locale.ENGLISH);
	
	// Query used to highlight the snippet
	private String queryString;
	
	/**
	 * Constructor taking the query string.
	 */
	public QueryResultItem(String queryString) {
		this.queryString = queryString;
	}

	/**
	 * @return Returns counter for which hit this is.
	 */
	public int getItemNumber() {
		return itemNumber;
	}
	public void setItemNumber(int itemNumber) {
		this.itemNumber = itemNumber;
	}
	
	/**
	 * @return Returns the 'schema' value.
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * Setter for 'schema'
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}

	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}

	public String getURI() {
		return (String)getProperty("uri");
	}
	
	/**
	 * A snippet is a short piece containing the searched term found in 
	 * the text_content item.
	 */
	protected void calculateSnippet() {
		String temp = getTextContent();
		if(temp != null) {
			// Exact, case-sensitive match of the whole query string.
			int where = temp.indexOf(queryString);
		
	    	if(where != -1) {
	    		// Keeps up to 16 characters before the match. Example: text of length 100 with a
	    		// 3-character match at 40 starts at 24 (76 characters), grows to 83 after the two
	    		// tags, and is cut to 50.
	    		int from = (where-16);
	    		if(from < 0) {
	    			from = 0;
	    		}
	    		temp = temp.substring(from, temp.length());
	    		temp = temp.replace(queryString, "<b>"+queryString+"</b>");
	    		if(temp.length() > MAX_SNIPPET_LENGTH) {
	    			// A bold part that the cut would break is left out whole.
	    			int cut = MAX_SNIPPET_LENGTH;
	    			int open = temp.lastIndexOf("<b>", cut - 1);
	    			if(open != -1 && temp.indexOf("</b>", open) + 4 > cut) {
	    				cut = open;
	    			}
	    			temp = temp.substring(0, cut);
	    		}
	    	}
	    	// With no match, the full text is kept without the length limit.
	    	snippet = temp;
		}
		else{
			// Empty rather than null, so getSnippet does not recompute it on every call.
			snippet = ""; 
		}
	}

	/**
	 * @inheritDoc 
	 */
	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	/**
	 * @inheritDoc 
	 */
	public String toString() {
		return getClass().getName()+"@"
			+"{itemNumber="+getItemNumber()
			+", schema="+getSchema() 
			+", URI="+getURI()
			+"}";
	}
	
	/**
	 * @see IJGDResultItem.getCacheUrl
	 */
	public String getCacheUrl() {
		return getURI();
	}
	
	/**
	 * @see IJGDResultItem.getCategory
	 */
	public String getCategory() {
		return schema;
	}
	
	/**
	 * @see IJGDResultItem.getDocId
	 */
	public long getDocId() {
		long ret = -1;
		try {
			// Parsed as int. A missing, non-numeric or out-of-int-range doc_id gives -1, since
			// parseInt(null) also throws NumberFormatException.
			ret = Integer.parseInt((String)getProperty("doc_id"));
		}
		catch(NumberFormatException nfe) {
		}
		return ret;
	}

	/**
	 * @see IJGDResultItem.getEventId
	 */
	public long getEventId() {
		long ret = -1;
		try {
			ret = Integer.parseInt((String)getProperty("event_id"));
		}
		catch(NumberFormatException nfe) {
		}
		return ret;
	}
	
	/**
	 * @see IJGDResultItem.getFlags
	 */
	public String getFlags() {
		return (String)getProperty("flags");
	}

	/**
	 * @see IJGDResultItem.getFrom
	 */
	public String getFrom() {
		return (String)getProperty("from");
	}

	/**
	 * @see IJGDResultItem.getIcon
	 */
	public String getIcon() {
		// Always empty; no icon property is read.
		return "";
	}

	/**
	 * @see IJGDResultItem.getId
	 */
	public long getId() {
		long ret = -1;
		try {
			ret = Integer.parseInt((String)getProperty("doc_id"));
		}
		catch(NumberFormatException nfe) {
		}
		return ret;
	}
	
	/**
	 * @see IJGDResultItem.getMessageId
	 */
	public String getMessageId() {
		return (String)getProperty("doc_id");
	}
	
	/**
	 * @see IJGDResultItem.getThumbnail
	 */
	public String getThumbnail() {
		return (String)getProperty("thumbnail");
	}
	
	/**
	 * @see IJGDResultItem.getTime
	 */
	public BigInteger getTime() {
		Date timestamp = getTimestamp();
		// Null when the timestamp is missing or unparseable.
		if(timestamp == null) return null;
		else {
			return BigInteger.valueOf(Util.dateToFileTime(timestamp));
		}
	}
	
	/**
	 * Returns the stored value of the given property.
	 */
	public Object getProperty(String propName) {
		// All typed getters go through this method, so a subclass that overrides it changes where
		// every value comes from.
		return properties.get(propName);
	}

	/**
	 * Returns the title of the result.
	 */
	public String getTitle() {
		return (String)getProperty("title");
	}
	
	/**
	 * Getter for uri.
	 */
	public String getUrl() {
		return getURI();
	}
	
	/**
	 * Not implemented.
	 */
	public void setCacheUrl(String cacheUrl) {
		// Values come only from the property map, so every setter below throws.
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setCategory(String category) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setDocId(long docId) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setEventId(long eventId) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setFlags(String flags) {
		throw new JGDMethodNotImplemented();
	}

	/**
	 * Not implemented.
	 */
	public void setFrom(String from) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setIcon(String icon) {
		throw new JGDMethodNotImplemented();
	}

	/**
	 * Not implemented.
	 */
	public void setId(long id) {
		throw new JGDMethodNotImplemented();
	}

	/**
	 * Not implemented.
	 */
	public void setMessageId(String messageId) {
		throw new JGDMethodNotImplemented();
	}

	/**
	 * Not implemented.
	 */
	public void setThumbnail(String thumbnail) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setTime(BigInteger time) {
		throw new JGDMethodNotImplemented();
	}
	/**
	 * Not implemented.
	 */
	public void setTitle(String title) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Not implemented.
	 */
	public void setUrl(String url) {
		throw new JGDMethodNotImplemented();
	}
	
	/**
	 * Returns the timestamp as a java Date.
	 */
	public Date getTimestamp() {
		Date ret = null;
		try {
			// A missing timestamp (NullPointerException) or a bad format (ParseException) is
			// caught and gives null.
			ret = dateformat.parse((String)getProperty("timestamp"));
		}
		catch(Exception e) {
		}
		return ret;
	}
	
	/**
	 * Returns the format as a int.
	 */
	public int getFormat() {
		int ret = -1;
		try {
			ret = Integer.parseInt((String)getProperty("format"));
		}
		catch(NumberFormatException nfe) {
		}
		return ret;
	}
	
	/**
	 * Returns the text content.
	 */
	public String getTextContent() {
		return (String)getProperty("text_content");
	}

	/**
	 * {@inheritDoc}
	 */
	public String getSnippet() {
		// Computed once on first use. A value given to setSnippet, including empty, is kept.
		if(snippet == null) {
			calculateSnippet();
		}		
		return snippet;
	}
}
