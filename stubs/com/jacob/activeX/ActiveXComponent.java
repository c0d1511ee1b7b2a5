/*
 * Stand-in for Jacob's com.jacob.activeX.ActiveXComponent, which needs Windows COM.
 * new ActiveXComponent(progId) creates the stand-in object of the Java class named by
 * the ProgID (e.g. GoogleDesktop.QueryAPI in stubs/); invoke(name, args) calls that
 * object's public method of the same name, which takes and returns Variants. Build
 * with -P windows for the real Jacob jar.
 */
package com.jacob.activeX;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActiveXComponent extends Dispatch {
	private final Dispatch target;

	public ActiveXComponent(String progId) {
		try {
			target = (Dispatch) Class.forName(progId).getConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new ComFailException("Can't create object for ProgID " + progId + ": " + e);
		}
	}

	public ActiveXComponent(Dispatch dispatch) {
		target = dispatch instanceof ActiveXComponent ? ((ActiveXComponent) dispatch).target : dispatch;
	}

	public Variant invoke(String name, String arg) {
		return invoke(name, new Variant(arg));
	}

	public Variant invoke(String name, Variant... args) {
		// Takes the first public method with this name and argument count, whereas Jacob
		// dispatches by name through COM.
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				try {
					Object result = method.invoke(target, (Object[]) args);
					return result == null ? new Variant() : (Variant) result;
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					throw new ComFailException(name + " failed: " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new ComFailException(name + " failed: " + e);
				}
			}
		}
		throw new ComFailException("Unknown name " + name + " on " + target.getClass().getName());
	}
}
