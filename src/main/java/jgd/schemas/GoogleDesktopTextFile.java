package jgd.schemas;

/**
 * An item of the Google.Desktop.TextFile schema.
 */
public interface GoogleDesktopTextFile extends GoogleDesktopFile {
}
