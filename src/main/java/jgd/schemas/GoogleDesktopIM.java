package jgd.schemas;

/**
 * An item of the Google.Desktop.IM schema.
 */
public interface GoogleDesktopIM extends GoogleDesktopIndexable {
}
