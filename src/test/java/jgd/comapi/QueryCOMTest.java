/*
 * Exercises the COM path end to end: registration, QueryCOM in QUERY and QUERY_EX modes with its
 * options, and the typed GDCOM* and plain iterator items it yields. Answers come from the
 * .properties files in stubs/index, so counts and URLs follow that folder. Registrations last the
 * whole JVM, so the registering tests use distinct GUIDs.
 */
package jgd.comapi;

import static org.junit.Assert.*;

import com.jacob.com.ComFailException;
import com.jacob.com.Variant;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import jgd.IJGDResultItem;
import jgd.IJGDResultsIterator;
import jgd.JGDError;
import jgd.register.JGDRegister;
import jgd.schemas.GoogleDesktopIndexable;
import jgd.schemas.comapi.GDCOMEmail;
import jgd.schemas.comapi.GDCOMFile;
import jgd.schemas.comapi.GDCOMNote;
import jgd.schemas.comapi.GDCOMTask;
import jgd.schemas.comapi.GDCOMWebPage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * COM search through the library on the Google Desktop stand-in in stubs/ and its index stubs/index.
 */
public class QueryCOMTest {

	@BeforeClass
	public static void jacobDLLInStubs() {
		// JGDRegister reads this folder; its value must end with a separator.
		System.setProperty(JGDRegister.JACOB_DLL_PATH_KEY, "stubs/");
	}

	/**
	 * Drains the iterator through nextResultItem, so the list holds the GDCOM* class chosen from
	 * each item's schema.
	 */
	private static List<Object> all(IJGDResultsIterator it) {
		List<Object> items = new ArrayList<Object>();
		while (it.hasNext()) {
			items.add(it.nextResultItem());
		}
		return items;
	}

	@Test
	public void registrationGivesTheSameCookieTwice() {
		ComponentRegistrator registrator = new ComponentRegistrator("stubs/", "{11111111-2222-3333-4444-555555555555}");
		String cookie = registrator.registerQueryComponent(registrator.getGUID());
		assertNotNull(cookie);
		// The second registration of the same GUID must return the first cookie, as the Registrar
		// keeps one cookie per GUID.
		assertEquals(cookie, registrator.registerQueryComponent(registrator.getGUID()));
	}

	@Test
	public void folderWithoutJacobDLLIsRefused() {
		// src/ holds no jacob.dll, so the ComponentRegistrator constructor's
		// IllegalArgumentException surfaces as JGDError; finally resets the folder for the other
		// tests.
		System.setProperty(JGDRegister.JACOB_DLL_PATH_KEY, "src/");
		try {
			new JGDRegister().register();
			fail();
		} catch (JGDError expected) {
		} finally {
			jacobDLLInStubs();
		}
	}

	@Test
	public void unregisteredCookieIsRefused() throws JGDError {
		String guid = "{99999999-8888-7777-6666-555555555555}";
		ComponentRegistrator registrator = new ComponentRegistrator("stubs/", guid);
		String cookie = registrator.registerQueryComponent(guid);
		assertEquals(5, new QueryCOM(cookie, "budget").execute().getCount());
		// Once the GUID is unregistered its cookie no longer matches any registration, so QueryEx
		// throws ComFailException, which reaches the caller unwrapped.
		registrator.unregisterQueryComponent(guid);
		try {
			new QueryCOM(cookie, "budget").execute();
			fail();
		} catch (ComFailException expected) {
		}
	}

	@Test
	public void queryExAndQueryGiveTypedResults() throws JGDError {
		for (boolean mode : new boolean[] { QueryCOM.QUERY_EX, QueryCOM.QUERY }) {
			IJGDResultsIterator it = new QueryCOM(null, "travel costs", mode).execute();
			assertEquals(2, it.getCount());
			List<Object> items = all(it);
			assertEquals(2, items.size());
			// Both hits match both words, a tie at ranking 0; the stable sort keeps the folder's
			// name order, email before task.
			assertEquals(GDCOMEmail.class, items.get(0).getClass());
			assertEquals(GDCOMTask.class, items.get(1).getClass());
		}
	}

	@Test
	public void optionsChangeTheHits() throws JGDError {
		QueryCOM query = new QueryCOM("budget holiday");
		// match_all_terms defaults to true and no item holds both words, so 0; with any word
		// allowed there are 10.
		assertEquals(0, query.execute().getCount());
		query.setMatchAllTerms(false);
		assertEquals(10, query.execute().getCount());

		// Index maps every schema whose name ends in File to category file, while WebPage maps to
		// web; instanceof also admits GDCOMFile subclasses.
		query.setCategory("file");
		List<Object> files = all(query.execute());
		assertEquals(2, files.size());
		for (Object file : files) {
			assertTrue(file instanceof GDCOMFile);
		}

		query.setCategory(null);
		// Ranking 1 sorts by timestamp newest first, so the single-item page is the newest hit.
		query.setRanking(1);
		GDCOMNote newest = (GDCOMNote) query.execute(0, 1).getQueryResultItems().get(0);
		assertEquals("outlook://notes/packing", newest.get_uri());
	}

	@Test
	public void executeGivesOnePageAndTheFullCount() throws JGDError {
		QueryResultSet page = new QueryCOM("budget").execute(1, 2);
		assertEquals(5, page.getCount());
		List<GoogleDesktopIndexable> items = page.getQueryResultItems();
		assertEquals(2, items.size());
		assertEquals("outlook://contacts/ann-lee", ((IJGDResultItem) items.get(0)).getUrl());
		assertEquals("outlook://inbox/budget-2008", ((IJGDResultItem) items.get(1)).getUrl());
	}

	@Test
	public void typedGettersReadTheItem() throws JGDError {
		GDCOMEmail email = (GDCOMEmail) new QueryCOM("attached").execute().nextResultItem();
		assertEquals("Budget 2008", email.get_subject());
		assertEquals(1203343500000L, email.get_received().getTime());
		assertEquals(Integer.valueOf(1), email.get_mail_flags());
		assertNull(email.get_cc());
		assertEquals("outlook://inbox/budget-2008", email.getUrl());
		// 128478171000000000 = (1203343500000 + 11644473600000) * 10000, the FILETIME of the
		// received millis as Util.dateToFileTime computes it.
		assertEquals(new BigInteger("128478171000000000"), email.getTime());
		assertEquals("email", email.getCategory());
		assertEquals(3, email.getDocId());
		assertEquals(Long.valueOf(20480), email.get_native_size());

		GDCOMWebPage page = (GDCOMWebPage) new QueryCOM("offers").execute().nextResultItem();
		assertEquals(Boolean.TRUE, page.get_bookmarked());
		assertEquals(Integer.valueOf(3), page.get_interaction_period());
	}

	@Test
	public void iteratorItemGivesSnippetTimeIdsAndTitle() throws JGDError {
		IJGDResultItem item = new QueryCOM("attached").execute().next();
		// The snippet marks the query word with <b>, using the query string the iterator carries.
		assertEquals(" 2008 budget is <b>attached</b>. Please check the ", item.getSnippet());
		assertEquals(new BigInteger("128478171000000000"), item.getTime());
		assertEquals(3, item.getDocId());
		assertEquals("outlook://inbox/budget-2008", item.getCacheUrl());
		assertEquals("Annual report 2007", new QueryCOM("annual").execute().next().getTitle());
	}

	@Test
	public void variantHelpersMapTypesAndWrapStrings() {
		assertEquals("VariantDispatch", JacobToolkit.getVariantTypeMap().get(Variant.VariantDispatch));
		Variant[] variants = JacobToolkit.getVariantStringArray(new String[] { "Title", "JGD" });
		assertEquals(2, variants.length);
		assertEquals(Variant.VariantString, variants[1].getvt());
		assertEquals("JGD", variants[1].getString());
	}
}
