package jgd.schemas;

/**
 * An item indexed by Google Desktop; every schema type extends it.
 */
public interface GoogleDesktopIndexable {
}
