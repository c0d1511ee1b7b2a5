package jgd.comapi;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Variant;

import java.util.NoSuchElementException;

import jgd.IJGDResultItem;
import jgd.IJGDResultsIterator;
import jgd.schemas.GoogleDesktopIndexable;

/**
 * Iterator walking a GD result set with its "Next" method. Each item is
 * handed out either as a {@link QueryResultIteratorItem} or as the
 * jgd.schemas.comapi.GDCOM* class named by the item's schema.
 */
public class ResultsIteratorCOM implements IJGDResultsIterator {
	private static final String SCHEMA_CLASS_PREFIX = "jgd.schemas.comapi.GDCOM";

	private ActiveXComponent resultSet = null;
	private String queryString;
	/**
	 * The item fetched by hasNext() and not yet handed out.
	 */
	private Variant nextItem = null;
	private boolean ended = false;

	/**
	 * @param resultSetVariant the result set dispatch returned by GD, may be null
	 * @param queryString the query, used to highlight the snippets
	 */
	public ResultsIteratorCOM(Variant resultSetVariant, String queryString) {
		// A null or non-dispatch result set leaves resultSet null, so the iterator is empty and
		// getCount() is 0.
		if(resultSetVariant != null && resultSetVariant.getvt() == Variant.VariantDispatch) {
			this.resultSet = new ActiveXComponent(resultSetVariant.getDispatch());
		}
		this.queryString = queryString;
	}

	public boolean hasNext() {
		// Calls "Next" at most once for each item handed out. Once the set has ended, "Next" is
		// never called again.
		if(nextItem == null && resultSet != null && !ended) {
			Variant item = resultSet.invoke("Next");
			// Anything but a dispatch ends the result set.
			if(item != null && item.getvt() == Variant.VariantDispatch) {
				nextItem = item;
			}
			else {
				// Stays true, so later hasNext() calls answer false without asking GD again.
				ended = true;
			}
		}
		return nextItem != null;
	}

	private Variant nextItemVariant() {
		if(!hasNext()) {
			throw new NoSuchElementException();
		}
		Variant item = nextItem;
		// Clearing this lets the next hasNext() fetch the following item.
		nextItem = null;
		return item;
	}

	public IJGDResultItem next() {
		return new QueryResultIteratorItem(nextItemVariant(), queryString);
	}

	public GoogleDesktopIndexable nextResultItem() {
		Variant item = nextItemVariant();
		String schema = new ActiveXComponent(item.getDispatch()).invoke("schema").getString();
		// Uses only the last segment of the schema, for example "Google.Desktop.Email" gives
		// jgd.schemas.comapi.GDCOMEmail. That class needs a (Variant, String) constructor.
		String className = SCHEMA_CLASS_PREFIX + schema.substring(schema.lastIndexOf('.') + 1);
		try {
			return (GoogleDesktopIndexable) Class.forName(className)
				.getConstructor(Variant.class, String.class)
				.newInstance(item, schema);
		}
		catch(ReflectiveOperationException roe) {
			// The item has already been consumed when this throws.
			throw new IllegalStateException("No result class for schema ["+schema+"]", roe);
		}
	}

	public int getCount() {
		if(resultSet == null) {
			return 0;
		}
		// Asks GD on every call. This is the total for the query, not the number of items still
		// left.
		return resultSet.invoke("count").getInt();
	}
}
