/*
 * Stand-in for Jacob's com.jacob.com.Variant, which needs Windows COM: a COM VARIANT
 * held as a Java value and its VARTYPE (COM's values). Build with -P windows for the
 * real Jacob jar.
 */
package com.jacob.com;

import java.util.Date;

/**
 * Holds a Java value and the VARTYPE that the constructor or a put method gives it; the getters
 * cast the stored value without checking that VARTYPE, unlike Jacob, whose getters such as getInt
 * throw IllegalStateException when the Variant holds another type.
 */
public class Variant {
	public static final short VariantEmpty = 0;
	public static final short VariantNull = 1;
	public static final short VariantShort = 2;
	public static final short VariantInt = 3;
	public static final short VariantFloat = 4;
	public static final short VariantDouble = 5;
	public static final short VariantCurrency = 6;
	public static final short VariantDate = 7;
	public static final short VariantString = 8;
	public static final short VariantDispatch = 9;
	public static final short VariantError = 10;
	public static final short VariantBoolean = 11;
	public static final short VariantVariant = 12;
	public static final short VariantObject = 13;
	public static final short VariantByte = 17;
	public static final short VariantTypeMask = 0xFFF;
	public static final short VariantArray = 0x2000;
	public static final short VariantByref = 0x4000;

	private short vt = VariantEmpty;
	private Object value;

	public Variant() {
	}

	/**
	 * Takes the VARTYPE from the value's class; null gives an empty Variant.
	 */
	public Variant(Object value) {
		this.value = value;
		if (value instanceof String) {
			vt = VariantString;
		} else if (value instanceof Integer) {
			vt = VariantInt;
		} else if (value instanceof Short) {
			vt = VariantShort;
		} else if (value instanceof Byte) {
			vt = VariantByte;
		} else if (value instanceof Double) {
			vt = VariantDouble;
		} else if (value instanceof Boolean) {
			vt = VariantBoolean;
		} else if (value instanceof Date) {
			vt = VariantDate;
		} else if (value instanceof Dispatch) {
			vt = VariantDispatch;
		} else if (value instanceof SafeArray) {
			vt = (short) (VariantArray | VariantVariant);
		} else if (value != null) {
			throw new IllegalArgumentException("No VARIANT type for " + value.getClass().getName());
		}
	}

	public short getvt() {
		return vt;
	}

	Object getValue() {
		return value;
	}

	public void putString(String value) {
		this.value = value;
		vt = VariantString;
	}

	public void putSafeArray(SafeArray array) {
		this.value = array;
		vt = (short) (VariantArray | VariantVariant);
	}

	public String getString() {
		return (String) value;
	}

	public byte getByte() {
		return ((Number) value).byteValue();
	}

	public int getInt() {
		return ((Number) value).intValue();
	}

	public double getDouble() {
		return ((Number) value).doubleValue();
	}

	public boolean getBoolean() {
		return (Boolean) value;
	}

	public Date getJavaDate() {
		return (Date) value;
	}

	public Dispatch getDispatch() {
		return (Dispatch) value;
	}

	public SafeArray toSafeArray(boolean deallocate) {
		return (SafeArray) value;
	}

	public String toString() {
		return vt == VariantEmpty ? "null" : String.valueOf(value);
	}
}
