package jgd.schemas;

/**
 * An item of the Google.Desktop.WebPage schema.
 */
public interface GoogleDesktopWebPage extends GoogleDesktopFile {
	/**
	 * Boxed types, so an implementation can return null for a property the item lacks.
	 */
	Boolean get_bookmarked();

	Integer get_interaction_period();
}
