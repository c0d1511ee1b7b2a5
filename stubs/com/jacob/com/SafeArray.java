/*
 * Stand-in for Jacob's com.jacob.com.SafeArray, which needs Windows COM: a
 * one-dimensional array of values in Java memory. Build with -P windows for the real
 * Jacob jar.
 */
package com.jacob.com;

public class SafeArray {
	private final Object[] values;

	/**
	 * The element type vt is ignored here, unlike Jacob.
	 */
	public SafeArray(int vt, int size) {
		values = new Object[size];
	}

	public void setString(int index, String value) {
		values[index] = value;
	}

	public void setVariant(int index, Variant value) {
		values[index] = value;
	}

	/**
	 * Each element as a byte; the elements must be numbers or number Variants.
	 */
	public byte[] toByteArray() {
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			Object value = values[i] instanceof Variant ? ((Variant) values[i]).getValue() : values[i];
			bytes[i] = ((Number) value).byteValue();
		}
		return bytes;
	}
}
