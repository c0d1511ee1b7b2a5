/*
 * Stand-in for Jacob's com.jacob.com.ComFailException, which cannot run here: a
 * failed call on a stand-in COM object. Build with -P windows for the real Jacob jar.
 */
package com.jacob.com;

public class ComFailException extends RuntimeException {
	public ComFailException(String message) {
		super(message);
	}
}
