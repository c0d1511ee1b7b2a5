package jgd.comapi;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

/**
 * Result item reading its properties directly from the GD result entry
 * instead of the stored properties of {@link QueryResultItem}.
 */
public class QueryResultIteratorItem extends QueryResultItem {
	
	/**
	 * Dispatch variant of the search result entry.
	 */
	private Variant searchResultEntryVariant;
	
	public QueryResultIteratorItem(Variant itemVariant, String queryString) {
		super(queryString);
		this.searchResultEntryVariant = itemVariant;
	}
	
    /**
     * Each call makes a new COM GetProperty request and caches nothing, so the inherited property
     * map is not consulted. Missing properties give null instead of the marker string.
     */
    public Object getProperty(String name) {
    	Object ret = null;
    	if(searchResultEntryVariant != null && searchResultEntryVariant.getvt() == Variant.VariantDispatch) {
			Dispatch resultDispatch = searchResultEntryVariant.getDispatch();
			ActiveXComponent qaResultItem = new ActiveXComponent(resultDispatch);
	    	Variant v = QueryCOM.getProperty(qaResultItem, name);
	    	ret = v.toString();
	    	if(null != ret && ((String)ret).startsWith("No such property")) {
	    		ret = null;
	    	}
    	}
    	return ret;
    }
}
