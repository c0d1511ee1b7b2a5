/*
 * Runs a desktop search from the command line: it joins the arguments into one query string,
 * executes it with the result number set to 10, then prints the reported count and each returned
 * entry.
 */
package jgd.test;

import java.io.FileNotFoundException;
import java.util.List;

import javax.xml.bind.JAXBException;

import jgd.JGDError;
import jgd.JGDQuery;
import jgd.jaxb.Results;
import jgd.schemas.GoogleDesktopIndexable;

public class JGDTest {
    /**
     * Main method.
     */
    public static void main(String[] args) throws JGDError, FileNotFoundException, JAXBException {
        if (args.length==0) {
            System.out.println("Usage: java jgd.test.JGDTest <query string>");
            System.out.println("Example: java jgd.test.JGDTest \"google\"");
            return;
        }
        // Each argument is followed by a space, so args {"google","desktop"} build "google desktop
        // " with a trailing space.
        String queryString = "";
        for(int i=0;i<args.length;i++) {
            queryString += args[i]+" ";
        }
        JGDQuery query = new JGDQuery(queryString);
        query.setNum(10);
        Results results = query.execute();
        // Traverse the Results and print
        int count = results.getCount();
        System.out.println("count = "+count);
        // The result list is cast unchecked to indexables, and each entry is printed through its
        // toString via string concatenation.
        for(GoogleDesktopIndexable indexable : (List<GoogleDesktopIndexable>) results.getResult()) {
            System.out.println("   > "+indexable);
        }
    }
}
