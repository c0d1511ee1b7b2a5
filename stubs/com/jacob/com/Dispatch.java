/*
 * Stand-in for Jacob's com.jacob.com.Dispatch, which needs Windows COM: a COM object
 * reference. The stand-in COM objects (stubs/GoogleDesktop) are Dispatch subclasses.
 * Build with -P windows for the real Jacob jar.
 */
package com.jacob.com;

public class Dispatch {
	public Dispatch() {
	}
}
