package jgd.schemas;

/**
 * An item of the Google.Desktop.Task schema.
 */
public interface GoogleDesktopTask extends GoogleDesktopIndexable {
}
