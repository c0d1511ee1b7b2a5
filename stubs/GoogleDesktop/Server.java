/*
 * Stand-in for Google Desktop's HTTP/XML search front, which cannot run here (see
 * README). It listens on 127.0.0.1 (port from the argument, else any free one), prints
 * its search URL and answers ...?q=words&format=xml&num=N from the stand-in Index with
 * <results count="total"> and one <result> per hit, up to N (default 10).
 */
package GoogleDesktop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Server {

	public static void main(String[] args) throws IOException {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
	}

	/** Starts the server and gives its search URL, to which the URL-encoded words are appended. */
	public static String start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/search", Server::answer);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=";
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		int status = 200;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		if (!"xml".equals(params.get("format")) || !params.containsKey("q")) {
			status = 400;
			xml.append("<error>Only q=words&amp;format=xml is served</error>\n");
		} else {
			List<Index.Item> hits = Index.search(params.get("q"), null, true, true, 0);
			int num = Integer.parseInt(params.getOrDefault("num", "10"));
			xml.append("<results count=\"").append(hits.size()).append("\">\n");
			for (Index.Item item : hits.subList(0, Math.min(num, hits.size()))) {
				Object title = item.get("title") != null ? item.get("title") : item.get("subject");
				long fileTime = (((Date) item.get("timestamp")).getTime() + 11644473600000L) * 10000L;
				xml.append("<result>");
				element(xml, "category", item.category());
				element(xml, "doc_id", item.get("doc_id"));
				element(xml, "event_id", item.get("event_id"));
				element(xml, "title", title);
				element(xml, "url", item.get("uri"));
				element(xml, "time", fileTime);
				element(xml, "snippet", item.get("text_content"));
				xml.append("</result>\n");
			}
			xml.append("</results>\n");
		}
		byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void element(StringBuilder xml, String name, Object value) {
		if (value != null) {
			String text = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			xml.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
		}
	}
}
