package jgd.comapi;

import java.util.List;

import jgd.IJGDResults;
import jgd.schemas.GoogleDesktopIndexable;

/**
 * Basic query result set.
 */
public class QueryResultSet implements IJGDResults {
	
	/**
	 * Amount of hits of the query.
	 */
	protected Integer count = null;
	
	/**
	 * Items in this result.
	 */
	protected List<GoogleDesktopIndexable> queryResultItems = null;
		
	/**
	 * Default constructor. The fields of this object will be set to null - 
	 * which is an illegal state so constructor taking parameters is preferred.
	 */
	public QueryResultSet() {
		this(null, null);
	}
	
	/**
	 * Convenience CTOR to set amount of hits.
	 */
	public QueryResultSet(int count) {
		// The int is boxed first, so the Integer setter stores it. A direct setCount call with an
		// int picks the overload that stores nothing.
		this(new Integer(count), null);
	}
	
	/**
	 * Convenience CTOR to set amount of hits.
	 */
	public QueryResultSet(Integer count) {
		this(count, null);
	}
	
	/**
	 * Constructor taking the number of items in this result set.
	 * 
	 * @param count specifies the amount of hits
	 * @param items specifies the {@link jgd.IJGDResultItem} objects in this result
	 */
	public QueryResultSet(Integer count, List<GoogleDesktopIndexable> items) {
		setCount(count);
		setQueryResultItems(items);
		// No setter is shown, so getQueryString returns "" for every set built here.
		queryString = "";
	}
	
	/**
	 * See {@link #setCount(Integer)}
	 */
	public int getCount() {
		// 0 while count is null, as after the default constructor.
		return count == null ? 0 : count;
	}

	/**
	 * The amount of hits of the query.
	 * 
	 * @param count is put in this field
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
	
	/**
	 * See {@link #setQueryResultItems}
	 */
	public List<GoogleDesktopIndexable> getQueryResultItems() {
		return queryResultItems;
	}
	
	/**
	 * The artifact items that represents the result of the query.
	 */
	public void setQueryResultItems(List<GoogleDesktopIndexable> queryResultItems) {
		this.queryResultItems = queryResultItems;
	}
	
	/**
	 * @inheritDoc 
	 */
	public String toString() {
		return getClass().getName()+"@"+hashCode()
			+"{count="+getCount()
			+"}";
	}

	/**
	 * Same as calling <code>getQueryResultItems</code>.
	 */
	public List getResult() {
		// Returns the same list instance, which may be null.
		return queryResultItems;
	}

	/**
	 * Not used for Query API.
	 */
	public void setCount(int avail) {
	}
	
	/**
	 * readyState and availableCount stay 0 until their setters are called.
	 */
	private int readyState;
	private int availableCount;
	private String queryString;

	/**
	 * Returns the available count.
	 */
	public int getAvailableCount() {
		return availableCount;
	}

	public int getReadyState() {
		return readyState;
	}

	/**
	 * See {@link #getReadyState} 
	 */
	public void setReadyState(int readyState) {
		this.readyState = readyState;
	}
	
	/**
	 * See {@link #getAvailableCount}
	 */
	public void setAvailableCount(int availableCount) {
		this.availableCount = availableCount;
	}

	/**
	 * Returns the query string.
	 */
	public String getQueryString() {
		return queryString;
	}
}
