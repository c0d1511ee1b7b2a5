package jgd.schemas;

/**
 * An item of the Google.Desktop.Email schema.
 */
public interface GoogleDesktopEmail extends GoogleDesktopIndexable {
}
