package jgd.schemas;

/**
 * An item of the Google.Desktop.Note schema.
 */
public interface GoogleDesktopNote extends GoogleDesktopIndexable {
}
