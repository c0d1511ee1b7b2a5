/*
 * Stand-in for Google Desktop's index, which cannot run here (see README). Every
 * *.properties file in the folder named by the system property googledesktop.index
 * (default stubs/index) is one indexed item: schema=Google.Desktop.<Schema> plus its
 * properties. Whole numbers are VT_I4, decimals VT_R8, true/false VT_BOOL,
 * yyyy-MM-ddTHH:mm:ssZ VT_DATE, the rest strings. Every item also answers doc_id and
 * event_id (its place in the folder), timestamp (the file's time unless given) and
 * text_content (its content property, else its strings).
 */
package GoogleDesktop;

import com.jacob.com.ComFailException;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class Index {

	/** One indexed item, the result item of a query. */
	public static class Item extends Dispatch {
		private final String schema;
		private final Map<String, Object> properties;

		Item(String schema, Map<String, Object> properties) {
			this.schema = schema;
			this.properties = properties;
		}

		public Variant GetProperty(Variant name) {
			Object value = properties.get(name.getString());
			if (value == null) {
				throw new ComFailException("No such property: " + name);
			}
			return new Variant(value);
		}

		public Variant schema() {
			return new Variant(schema);
		}

		Object get(String name) {
			return properties.get(name);
		}

		/** The query category of this item's schema: email, web, im, file, contact... */
		String category() {
			String kind = schema.substring(schema.lastIndexOf('.') + 1).toLowerCase();
			return kind.equals("webpage") ? "web" : kind.endsWith("file") ? "file" : kind;
		}
	}

	static List<Item> items() {
		File folder = new File(System.getProperty("googledesktop.index", "stubs/index"));
		File[] files = folder.listFiles((dir, name) -> name.endsWith(".properties"));
		if (files == null) {
			throw new ComFailException("No index folder: " + folder);
		}
		Arrays.sort(files);
		List<Item> items = new ArrayList<>();
		for (File file : files) {
			Properties raw = new Properties();
			try (InputStream in = new FileInputStream(file)) {
				raw.load(in);
			} catch (IOException e) {
				throw new ComFailException("Can't read " + file + ": " + e);
			}
			Map<String, Object> properties = new TreeMap<>();
			StringBuilder strings = new StringBuilder();
			for (String name : raw.stringPropertyNames()) {
				Object value = parse(raw.getProperty(name).trim());
				properties.put(name, value);
				if (value instanceof String) {
					strings.append(value).append(' ');
				}
			}
			int id = items.size() + 1;
			properties.putIfAbsent("doc_id", id);
			properties.putIfAbsent("event_id", id);
			properties.putIfAbsent("timestamp", new Date(file.lastModified()));
			properties.putIfAbsent("text_content", properties.getOrDefault("content", strings.toString().trim()));
			items.add(new Item((String) properties.remove("schema"), properties));
		}
		return items;
	}

	private static Object parse(String value) {
		if (value.matches("-?\\d{1,9}")) {
			return Integer.valueOf(value);
		}
		if (value.matches("-?\\d+\\.\\d+")) {
			return Double.valueOf(value);
		}
		if (value.equals("true") || value.equals("false")) {
			return Boolean.valueOf(value);
		}
		if (value.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ")) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				return format.parse(value);
			} catch (ParseException e) {
				throw new IllegalStateException(e);
			}
		}
		return value;
	}

	/**
	 * The items holding all (matchAllTerms) or any of the query's words, case-insensitively,
	 * in any string property; category null for all kinds; filterDuplicates drops an item
	 * whose text_content repeats an earlier hit; ranking 0 orders by matched words, 1 newest
	 * first.
	 */
	static List<Item> search(String query, String category, boolean matchAllTerms, boolean filterDuplicates,
			int ranking) {
		String[] words = query.toLowerCase().trim().split("\\s+");
		List<Item> hits = new ArrayList<>();
		Map<Item, Integer> matched = new HashMap<>();
		for (Item item : items()) {
			int count = 0;
			for (String word : words) {
				for (Object value : item.properties.values()) {
					if (value instanceof String && ((String) value).toLowerCase().contains(word)) {
						count++;
						break;
					}
				}
			}
			if ((category == null || category.equals(item.category()))
					&& (matchAllTerms ? count == words.length : count > 0)) {
				hits.add(item);
				matched.put(item, count);
			}
		}
		if (ranking == 1) {
			hits.sort(Comparator.comparing((Item item) -> (Date) item.get("timestamp")).reversed());
		} else {
			hits.sort(Comparator.comparingInt((Item item) -> matched.get(item)).reversed());
		}
		if (filterDuplicates) {
			Set<Object> seen = new HashSet<>();
			hits.removeIf(item -> !seen.add(item.get("text_content")));
		}
		return hits;
	}
}
