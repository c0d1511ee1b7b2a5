/*
 * Static helpers that turn Java strings into JACOB Variants and copy string or Variant arrays into
 * a SafeArray by index. They also build a lookup from Variant type codes to constant names. In
 * ComponentRegistrator, getVariantStringArray feeds fillSafeArray(SafeArray, Variant[]) to build
 * the component description array.
 */
package jgd.comapi;

import com.jacob.com.SafeArray;
import com.jacob.com.Variant;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Various helper methods.
 */
public class JacobToolkit {
	/**
	 * Protected so the class is not created from outside its package and subclasses; every member
	 * is static.
	 */
	protected JacobToolkit() {
	}
	
	/**
	 * See int VARENUM enums from oleauto.tlb type library:
	 * @return Returns a map mapping Variant vt members.
	 */
	public static Map<Short, String> getVariantTypeMap() {
		// A new map is built on each call, so a caller may change it without affecting other
		// callers.
		Map<Short, String> typeMap = new HashMap<Short, String>();
		typeMap.put(new Short(Variant.VariantArray), "VariantArray");
		typeMap.put(new Short(Variant.VariantBoolean), "VariantBoolean");
		typeMap.put(new Short(Variant.VariantByref), "VariantByref");
		typeMap.put(new Short(Variant.VariantByte), "VariantByte");
		typeMap.put(new Short(Variant.VariantCurrency), "VariantCurrency");
		typeMap.put(new Short(Variant.VariantDate), "VariantDate");
		typeMap.put(new Short(Variant.VariantDispatch), "VariantDispatch");
		typeMap.put(new Short(Variant.VariantDouble), "VariantDouble");
		typeMap.put(new Short(Variant.VariantEmpty), "VariantEmpty");
		typeMap.put(new Short(Variant.VariantError), "VariantError");
		typeMap.put(new Short(Variant.VariantFloat), "VariantFloat");
		typeMap.put(new Short(Variant.VariantInt), "VariantInt");
		typeMap.put(new Short(Variant.VariantNull), "VariantNull");
		typeMap.put(new Short(Variant.VariantObject), "VariantObject");
		typeMap.put(new Short(Variant.VariantShort), "VariantShort");
		typeMap.put(new Short(Variant.VariantString), "VariantString");
		typeMap.put(new Short(Variant.VariantTypeMask), "VariantTypeMask");
		typeMap.put(new Short(Variant.VariantVariant), "VariantVariant");
		return typeMap;
	}
	
	/**
	 * @return Returns the given strings as an array of string Variants.
	 */
	public static Variant[] getVariantStringArray(String[] arr) {
		// One new string Variant per input element, in the same order; an empty input gives an
		// empty array.
		Variant ret[]=new Variant[arr.length];
		for (int i=0;i<arr.length;i++) {
			Variant ret_i=new Variant();
			ret_i.putString(arr[i]);
			ret[i]=ret_i;
		}
		return ret;
	}
	
	public static void fillSafeArray(SafeArray safeArray, String[] stringArray) {
		// Writes positions 0 to length-1, so the SafeArray must hold at least that many elements.
		// In ComponentRegistrator, six description strings go into a SafeArray created with length
		// six.
		for(int i=0; i<stringArray.length; i++) {
			safeArray.setString(i, stringArray[i]);
		}
	}
	
	/**
	 * Same index rule as the string overload, storing each Variant as it is given.
	 */
	public static void fillSafeArray(SafeArray safeArray, Variant[] variantArray) {
		for(int i=0; i<variantArray.length; i++) {
			safeArray.setVariant(i, variantArray[i]);
		}
	}
}
