package jgd;

/**
 * Thrown by methods that the read-only result views do not support.
 */
public class JGDMethodNotImplemented extends RuntimeException {
}
