/*
 * Stand-in for Google Desktop's GoogleDesktop.QueryAPI COM object, which cannot run here
 * (see README). It searches the stand-in Index; an unknown cookie fails.
 */
package GoogleDesktop;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryAPI extends Dispatch {

	/** Runs the query at once with the default options. */
	public Variant Query(Variant cookie, Variant query, Variant category, Variant ranking) {
		return ((QueryObject) QueryEx(cookie, query, category, ranking).getDispatch()).Execute();
	}

	/** Gives a query object whose options can be set before it is executed. */
	public Variant QueryEx(Variant cookie, Variant query, Variant category, Variant ranking) {
		if (cookie == null || !Registrar.isCookie(cookie.toString())) {
			throw new ComFailException("Unknown cookie " + cookie);
		}
		return new Variant(new QueryObject(query.getString(), category == null ? null : category.getString(),
				ranking.getInt()));
	}

	/** The query object of QueryEx; async is taken but the stand-in always runs at once. */
	public static class QueryObject extends Dispatch {
		private final String query;
		private final String category;
		private final int ranking;
		private final Map<String, Boolean> options = new HashMap<>();

		QueryObject(String query, String category, int ranking) {
			this.query = query;
			this.category = category;
			this.ranking = ranking;
			options.put("async", true);
			options.put("filter_duplicates", true);
			options.put("match_all_terms", true);
		}

		public void SetOption(Variant name, Variant value) {
			options.put(name.getString(), value.getBoolean());
		}

		public Variant Execute() {
			return new Variant(new ResultSet(Index.search(query, category, options.get("match_all_terms"),
					options.get("filter_duplicates"), ranking)));
		}
	}

	/** A query's hits, handed out one at a time by Next. */
	public static class ResultSet extends Dispatch {
		private final List<Index.Item> hits;
		private int next = 0;

		ResultSet(List<Index.Item> hits) {
			this.hits = hits;
		}

		/** The next item, or an empty Variant after the last. */
		public Variant Next() {
			return next < hits.size() ? new Variant(hits.get(next++)) : new Variant();
		}

		public Variant count() {
			return new Variant(hits.size());
		}
	}
}
