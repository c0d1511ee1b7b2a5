/*
 * Starts GoogleDesktop.Server on a free port once for the class and sets JGDQuery's search URL
 * property to it, so every test here, including the JGDTest command-line runs, queries that server
 * over HTTP.
 */
package jgd;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jgd.jaxb.Results;
import jgd.test.JGDTest;

import org.junit.BeforeClass;
import org.junit.Test;

import GoogleDesktop.Server;

/**
 * Search over HTTP/XML through the library against the stand-in server in stubs/.
 */
public class JGDQueryTest {
	private static String searchUrl;

	@BeforeClass
	public static void startServer() throws Exception {
		searchUrl = Server.start(0);
		System.setProperty(JGDQuery.SEARCH_URL_KEY, searchUrl);
	}

	/**
	 * Swaps System.out for a UTF-8 buffer and puts it back in finally, so a throwing main never
	 * leaves later output captured.
	 */
	private static String runJGDTest(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			JGDTest.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void jgdTestPrintsCountAndItems() throws Exception {
		assertEquals(String.format("count = 2%n"
				+ "   > email:Budget 2008:outlook://inbox/budget-2008%n"
				+ "   > task:Check travel costs:outlook://tasks/travel-costs%n"), runJGDTest("travel", "costs"));
	}

	@Test
	public void jgdTestWithoutWordsPrintsUsage() throws Exception {
		assertTrue(runJGDTest().startsWith("Usage: java jgd.test.JGDTest"));
	}

	@Test(expected = JGDError.class)
	public void queryWithoutSearchUrlFails() throws JGDError {
		System.clearProperty(JGDQuery.SEARCH_URL_KEY);
		try {
			new JGDQuery("budget");
		} finally {
			// Restored in finally, since JUnit does not fix test order and the other tests need
			// the URL.
			System.setProperty(JGDQuery.SEARCH_URL_KEY, searchUrl);
		}
	}

	@Test
	public void numLimitsTheItemsNotTheCount() throws Exception {
		JGDQuery query = new JGDQuery("budget");
		query.setNum(2);
		Results results = query.execute();
		// Server.answer counts all hits but writes only the first num results, so 5 and 2 differ.
		assertEquals(5, results.getCount());
		assertEquals(2, results.getResult().size());
	}
}
