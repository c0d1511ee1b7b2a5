package jgd.schemas;

/**
 * An item of the Google.Desktop.Calendar schema.
 */
public interface GoogleDesktopCalendar extends GoogleDesktopIndexable {
}
