package jgd.schemas;

/**
 * An item of the Google.Desktop.Contact schema.
 */
public interface GoogleDesktopContact extends GoogleDesktopIndexable {
}
