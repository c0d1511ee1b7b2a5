package jgd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import jgd.jaxb.Results;

/**
 * Query performed through the HTTP/XML interface of Google Desktop. The
 * search URL, which ends with the query parameter ("...?q="), is taken from
 * the system property {@link #SEARCH_URL_KEY}.
 */
public class JGDQuery {
	public static final String SEARCH_URL_KEY = "jgd.search.url";

	private String searchUrl;
	private String query;
	private int num = 10;

	public JGDQuery(String query) throws JGDError {
		// Read only here, so changing the property later does not affect an existing query.
		this.searchUrl = System.getProperty(SEARCH_URL_KEY);
		if(searchUrl == null) {
			throw new JGDError("The system property "+SEARCH_URL_KEY+" is not set");
		}
		this.query = query;
	}

	/**
	 * Sets the largest amount of result items to return.
	 */
	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * Sends the query and returns the results read from the XML answer.
	 */
	public Results execute() throws JGDError, FileNotFoundException, JAXBException {
		try {
			// The words are URL-encoded as UTF-8 and appended directly, so the configured URL must
			// end with its query parameter. num limits the items only, not the count.
			URL url = new URL(searchUrl+URLEncoder.encode(query, "UTF-8")+"&format=xml&num="+num);
			try(InputStream in = url.openStream()) {
				// A new JAXB context is built on each call.
				return (Results) JAXBContext.newInstance(Results.class).createUnmarshaller().unmarshal(in);
			}
		}
		catch(FileNotFoundException fnfe) {
			throw fnfe;
		}
		catch(IOException ioe) {
			throw new JGDError("Unable to query GD at ["+searchUrl+"]", ioe);
		}
	}
}
