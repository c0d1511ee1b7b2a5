/*
 * Stand-in for Google Desktop's GoogleDesktop.QueryRegistration interface, which cannot
 * run here (see README): registers a query plugin and gives its cookie.
 */
package GoogleDesktop;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

public class QueryRegistration extends Dispatch {
	private final Registrar registrar;

	QueryRegistration(Registrar registrar) {
		this.registrar = registrar;
	}

	public Variant RegisterPlugin(Variant guid, Variant readOnly) {
		return new Variant(registrar.registerPlugin(guid.getString()));
	}
}
