package jgd;

import java.util.List;

/**
 * A set of query results with the total amount of hits.
 */
public interface IJGDResults {
	/**
	 * The total number of hits, which can be larger than getResult().size() when the query limits
	 * the items.
	 */
	int getCount();

	void setCount(int count);

	/**
	 * Raw list to match the element list of the XML answer.
	 */
	List getResult();
}
