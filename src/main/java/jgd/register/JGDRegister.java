package jgd.register;

import jgd.JGDError;
import jgd.comapi.ComponentRegistrator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers this Java API as a query component with Google Desktop once per
 * JVM and keeps the query cookie that GD hands out for it.
 */
public class JGDRegister {
	protected static Log log = LogFactory.getLog(JGDRegister.class);

	/**
	 * System property naming the folder with jacob.dll, ending with a separator.
	 */
	public static final String JACOB_DLL_PATH_KEY = "jgd.jacobDLLPath";

	/**
	 * Static, so all instances in the JVM share one cookie. It stays null until a register() call
	 * succeeds.
	 */
	private static String cookie = null;

	public boolean isGDRegistered() {
		return cookie != null;
	}

	/**
	 * Registers the component with the default GUID and keeps the cookie.
	 */
	public void register() throws JGDError {
		ComponentRegistrator registrator;
		try {
			// An unset property gives "", which is the working folder. An
			// IllegalArgumentException, such as for a folder without jacob.dll, becomes a
			// JGDError.
			registrator = new ComponentRegistrator(System.getProperty(JACOB_DLL_PATH_KEY, ""));
		}
		catch(IllegalArgumentException iae) {
			throw new JGDError("Unable to register with GD API", iae);
		}
		// Every call registers again and replaces the shared cookie.
		cookie = registrator.registerQueryComponent(registrator.getGUID());
		log.debug("registered, cookie=["+cookie+"]");
	}

	public String getCookie() {
		return cookie;
	}
}
