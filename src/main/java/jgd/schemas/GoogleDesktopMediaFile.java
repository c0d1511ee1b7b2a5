package jgd.schemas;

/**
 * An item of the Google.Desktop.MediaFile schema.
 */
public interface GoogleDesktopMediaFile extends GoogleDesktopFile {
}
