package jgd.schemas;

/**
 * An item of the Google.Desktop.File schema.
 */
public interface GoogleDesktopFile extends GoogleDesktopIndexable {
}
