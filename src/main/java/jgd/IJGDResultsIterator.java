package jgd;

import java.util.Iterator;

import jgd.schemas.GoogleDesktopIndexable;

/**
 * Iterates the results of a query, either as plain result items ({@link #next()})
 * or as items typed by their schema ({@link #nextResultItem()}).
 */
public interface IJGDResultsIterator extends Iterator<IJGDResultItem> {
	/**
	 * Takes the same next item that next() would take, so use one call or the other for each item.
	 */
	GoogleDesktopIndexable nextResultItem();

	/**
	 * @return Returns the total amount of hits of the query.
	 */
	int getCount();
}
