package jgd.comapi;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.ArrayList;
import java.util.List;

import jgd.IJGDResultsIterator;
import jgd.JGDError;
import jgd.register.JGDRegister;
import jgd.schemas.GoogleDesktopIndexable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>This value object class is used for performing queries with the 
 * Google Desktop Java API. The primary methods used are the toString()
 * and execute() methods. The
 * class has setter method for setting the query from different sources
 * but these are mainly convenience methods and the queryString should 
 * always be set prior to calling the execute() method.
 */
public class QueryCOM {
	protected static Log log = LogFactory.getLog(QueryCOM.class);
	
	/**
	 * false selects the "Query" call, true selects "QueryEx".
	 */
	public static final boolean QUERY = false;
	public static final boolean QUERY_EX = true;

	/**
	 * Properties copied into each result item by generateResultItem, read in this order.
	 */
	private static final String[] MIN_GD_PROPERTIES = {
		"timestamp",
		"doc_id",
		"event_id",
		"flags",
		"from",
		"text_content",
		"thumbnail",
		"format",
		"uri",
		"title"
	};

	private boolean async = true;
	private boolean filterDuplicates = true;
	private boolean matchAllTerms = true;
	private String category = null;
	private int ranking = 0;
	
	private String cookie = null;
	private Variant cookieVariant = null;
	
	private String queryString = null;
	private boolean useQueryEx = QUERY_EX;
	
	JGDRegister register = new JGDRegister();

	/**
	 * Constructor taking only the query string to be submitted to 
	 * Google Desktop. Cookie will be obtained from the register object and
	 * the QUERY_EX mode will be used.
	 */
	public QueryCOM(String query) throws JGDError {
		this(null, query);
	}

	/**
	 * Constructor taking the cookie to be used from external means. The
	 * QUERY_EX mode will be used.
	 */
	public QueryCOM(String cookie, String query) throws JGDError {
		this(cookie, query, QUERY_EX);
	}
	
	/**
	 * Constructor taking the cookie and the method of obtaining the result 
	 * set as input. If null is given as cookie it is obtained from the
	 * register object.
	 * 
	 * @param query is the {@link #queryString}
	 * @param useQueryEx specifies flag to use the {@link #QUERY} or 
	 * {@link #QUERY_EX} mode as described in {@link #useQueryEx}
	 * @throws JGDError 
	 */
	public QueryCOM(String cookie, String query, boolean useQueryEx) throws JGDError {
		// Registration comes first because the default cookie is taken from the register object.
		if(!register.isGDRegistered()) {
			register.register();
		}

		if(cookie == null) {
			this.cookie = register.getCookie();
		}
		else {
			this.cookie = cookie;
		}
		
		try {
			// This is the first native Jacob call here. If jacob.dll cannot be found, it fails
			// with UnsatisfiedLinkError, which is rethrown as JGDError.
			cookieVariant = new Variant(this.cookie);
		}
		catch(UnsatisfiedLinkError ule) {
			throw new JGDError("Unable to link with GD API", ule);
		}
		
		this.queryString = query;
		this.useQueryEx = useQueryEx;
	}
	
	/**
	 * Called to execute a query and obtain the result set. With QUERY_EX the
	 * query object returned by GD gets the async, filter_duplicates and
	 * match_all_terms options set before it is executed.
	 * 
	 * @return Returns an iterator over the results found using the query
	 * given to this object.
	 */
	public IJGDResultsIterator execute() {
		log.debug("execute() was called. cookie=["+cookie+"], queryString=["+queryString+"], useQueryEx=["+useQueryEx+"]");
		// Open a connection to the GD API to perform a query
		Variant queryStringVariant = new Variant(queryString);
		
		ActiveXComponent queryApiConnection = new ActiveXComponent("GoogleDesktop.QueryAPI");
		Variant searchResultEntriesVariant = null;
		
		Variant categoryVariant = null;
		if(getCategory() != null) {
			categoryVariant = new Variant(getCategory());
		}
		
		Variant queryObjectVariant = null;
		// QueryEx returns a query object rather than results. Its options must be set before
		// "Execute", or they have no effect on this query.
		if(useQueryEx) {
			if(categoryVariant != null) {
				queryObjectVariant = queryApiConnection.invoke(
					  "QueryEx"
					, cookieVariant
					, queryStringVariant
					, categoryVariant
					, new Variant(ranking));
			}
			else {
				queryObjectVariant = queryApiConnection.invoke(
						  "QueryEx"
						, cookieVariant
						, queryStringVariant
						, null
						, new Variant(ranking));
			}

			// If QueryEx does not return a dispatch, searchResultEntriesVariant stays null and the
			// iterator is built from null.
			if(queryObjectVariant != null) {
				if(queryObjectVariant.getvt() == Variant.VariantDispatch) {
					Dispatch qaResultDispatch = queryObjectVariant.getDispatch();
					ActiveXComponent qaResult = new ActiveXComponent(qaResultDispatch);
					setProperty(qaResult, "async", isAsync());
					setProperty(qaResult, "filter_duplicates", isFilterDuplicates());
					setProperty(qaResult, "match_all_terms", isMatchAllTerms());
					searchResultEntriesVariant = qaResult.invoke("Execute");
				}
			}
		}
		else {
			// Query runs at once, so the async, filter_duplicates and match_all_terms settings are
			// not applied in this mode.
			if(categoryVariant != null) {
				searchResultEntriesVariant = queryApiConnection.invoke("Query", cookieVariant, queryStringVariant, categoryVariant, new Variant(ranking));
			}
			else {
				searchResultEntriesVariant = queryApiConnection.invoke("Query", cookieVariant, queryStringVariant, null, new Variant(ranking));
			}
		}
		
		return new ResultsIteratorCOM(searchResultEntriesVariant, queryString);
	}

	/**
	 * @return Executes the query and returns the result set
	 * delimited by the first delimits parameters.
	 */
	public QueryResultSet execute(int first, int delimits) {
		// Skips the first "first" items and collects up to "delimits" items. With first=10 and
		// delimits=5, items at indexes 10 to 14 are returned and reading stops after the fifth.
		IJGDResultsIterator resultIt = execute();
		List<GoogleDesktopIndexable> idx = new ArrayList<GoogleDesktopIndexable>();
		boolean done = false;
		int index = 0;
		int hits = 0;
		while(!done && resultIt.hasNext()) {
			GoogleDesktopIndexable hit = resultIt.nextResultItem();
			if (index >= first) {
				idx.add(hit);
				hits++;
			}
			if (hits > delimits-1)
				done = true;
			index++;
		}
		// The count comes from the iterator's total, not from the size of the returned list.
		QueryResultSet ret = new QueryResultSet(resultIt.getCount());
		ret.setQueryResultItems(idx);
		return ret;
	}
	
	/**
	 * Will generate a result item object for COM.</p>
	 * 
	 * @param resultVariant is the dispatch object retrieved from GD API
	 */
	private QueryResultItem generateResultItem(int itemNumber, Variant resultVariant) {
		if(resultVariant == null) return null;

		if(resultVariant != null && resultVariant.getvt() == Variant.VariantDispatch) {
			Dispatch resultDispatch = resultVariant.getDispatch();
			ActiveXComponent qaResultItem = new ActiveXComponent(resultDispatch);
			
			QueryResultItem ret = new QueryResultItem(queryString);
			ret.setItemNumber(itemNumber);
			
			// Check for which properties this item has available and store
			// them in the result item.
			Variant uriVariant = getProperty(qaResultItem, "uri");
			if(uriVariant != null && !uriVariant.toString().startsWith("No such property")) {
				Variant schemaVariant = qaResultItem.invoke("schema");
				if(schemaVariant != null && Variant.VariantString == schemaVariant.getvt()) {
					ret.setSchema(schemaVariant.getString());
				}
				for(int i=0; i<MIN_GD_PROPERTIES.length; i++) {
					String propName = MIN_GD_PROPERTIES[i];
					Variant v = getProperty(qaResultItem, propName);
					String propValue = null;
					if(v != null) {
						propValue = v.toString();
						// Properties whose read failed carry the "No such property" marker from
						// getProperty and are left out of the map.
						if(!propValue.startsWith("No such property")) {
							ret.getProperties().put(propName, propValue);
						}
					}
				}
			}
			else {
				return null;
			}		
			return ret;
		}
		else {
			return null;
		}
	}
	
	protected void setProperty(ActiveXComponent queryResult, String name, boolean value) {
		queryResult.invoke("SetOption"
				, new Variant(name)
				, new Variant(value));
	}
	
	/**
	 * Reads a property from a result item; a missing property is returned
	 * as a "No such property" string variant.
	 */
	protected static Variant getProperty(ActiveXComponent resultItemComponent, String name) {
		Variant ret = null;
		if(resultItemComponent != null && name != null) {
			try {
				// A ComFailException becomes a marker string, so callers test the prefix instead
				// of catching. A null component or name returns null.
				ret = resultItemComponent.invoke("GetProperty", name);
			}
			catch(ComFailException cfe) {
				ret = new Variant("No such property ("+name+")");
			}
		}
		return ret;
	}
	
	/**
	 * Getter for the 'async' option. If the query to Google Desktop is
	 * performed asynchronously or not.
	 */
	public boolean isAsync() {
		return async;
	}
	/** Setter for the 'async' option. */
	public void setAsync(boolean async) {
		this.async = async;
	}
	
	/**
	 * Getter for 'filter_duplicates' option. If duplicates are filtered 
	 * or not.
	 */
	public boolean isFilterDuplicates() {
		return filterDuplicates;
	}
	/**
	 * Setter for 'filter_duplicates' option.
	 */
	public void setFilterDuplicates(boolean filterDuplicates) {
		this.filterDuplicates = filterDuplicates;
	}
	
	/**
	 * Getter for 'match_all_terms' option. If only results matching 
	 * all query terms should be returned.
	 */
	public boolean isMatchAllTerms() {
		return matchAllTerms;
	}
	
	/**
	 * Setter for 'match_all_terms' option.
	 */
	public void setMatchAllTerms(boolean matchAllTerms) {
		this.matchAllTerms = matchAllTerms;
	}
	

	/**
	 * Convenience method to set filter by journal. See {@link #setCategory(String)}
	 */
	public void setFilterByJournal() {
		this.setCategory("journal");
	}

	/**
	 * Getter for the category property used to limit the search.
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Setter for the category to filter on, null for no filter.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return Returns a string representation of this object.
	 */
	public String toString() {
		return getClass().getName()+"@"+hashCode()
			+"{cookie="+cookie
			+", queryString="+queryString
			+", useQueryEx="+useQueryEx
			+", category="+getCategory()
			+", async="+isAsync()
			+", filterDuplicates="+isFilterDuplicates()
			+", matchAllTerms="+isMatchAllTerms()
			+"}";
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	/**
	 * See {@link #setRanking(int)}
	 */
	public int getRanking() {
		return ranking;
	}

	/**
	 * Sets the ranking algorithm that the query API will use to order the 
	 * result items.
	 */
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
}
