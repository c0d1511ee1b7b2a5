/*
 * Joins every argument into one space-separated query and prints usage instead when there are
 * none; otherwise it prints the hit total and each typed item's toString.
 */
package jgd.test;

import jgd.JGDError;
import jgd.comapi.QueryCOM;
import jgd.comapi.QueryResultSet;
import jgd.schemas.GoogleDesktopIndexable;

/**
 * Searches Google Desktop through its COM interface and prints the first
 * ten typed results.
 */
public class JGDCOMTest {
    /**
     * Main method.
     */
    public static void main(String[] args) throws JGDError {
        if (args.length==0) {
            System.out.println("Usage: java jgd.test.JGDCOMTest <query string>");
            System.out.println("Example: java jgd.test.JGDCOMTest \"google\"");
            return;
        }
        // execute(0, 10) returns one page of at most ten items, while getCount still gives every
        // hit.
        QueryResultSet results = new QueryCOM(String.join(" ", args)).execute(0, 10);
        System.out.println("count = "+results.getCount());
        for(GoogleDesktopIndexable indexable : results.getQueryResultItems()) {
            System.out.println("   > "+indexable);
        }
    }
}
