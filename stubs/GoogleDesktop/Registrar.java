/*
 * Stand-in for Google Desktop's GoogleDesktop.Registrar COM object, which cannot run
 * here (see README). Registrations live in memory for the JVM, one query cookie per GUID.
 */
package GoogleDesktop;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.HashMap;
import java.util.Map;

public class Registrar extends Dispatch {
	/** Cookie of each registered GUID. */
	private static final Map<String, Integer> cookies = new HashMap<>();
	private static int nextCookie = 1;

	private String guid;
	private Integer cookie;

	public void StartComponentRegistration(Variant guid, Variant description) {
		this.guid = guid.getString();
		this.cookie = null;
	}

	public Variant GetRegistrationInterface(Variant name) {
		if (guid == null || !"GoogleDesktop.QueryRegistration".equals(name.getString())) {
			throw new ComFailException("No registration interface " + name);
		}
		return new Variant(new QueryRegistration(this));
	}

	/** Fails for a GUID registered before. */
	public void FinishComponentRegistration() {
		synchronized (cookies) {
			if (guid == null || cookie == null || cookies.containsKey(guid)) {
				throw new ComFailException("Component " + guid + " is already registered or has no plugin");
			}
			cookies.put(guid, cookie);
		}
	}

	public void UnregisterComponent(Variant guid) {
		synchronized (cookies) {
			cookies.remove(guid.getString());
		}
	}

	/** The cookie of the GUID if it is registered, else a new one. */
	Integer registerPlugin(String guid) {
		synchronized (cookies) {
			cookie = cookies.containsKey(guid) ? cookies.get(guid) : Integer.valueOf(nextCookie++);
			return cookie;
		}
	}

	static boolean isCookie(String cookie) {
		synchronized (cookies) {
			return cookies.values().stream().anyMatch(c -> c.toString().equals(cookie));
		}
	}
}
