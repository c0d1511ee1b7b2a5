package jgd.schemas;

/**
 * An item of the Google.Desktop.Journal schema.
 */
public interface GoogleDesktopJournal extends GoogleDesktopIndexable {
}
