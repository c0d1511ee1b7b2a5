package jgd;

/**
 * Checked exception for failures when talking to Google Desktop.
 */
public class JGDError extends Exception {

	public JGDError(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, such as the IOException of a failed HTTP query.
	 */
	public JGDError(String message, Throwable cause) {
		super(message, cause);
	}
}
