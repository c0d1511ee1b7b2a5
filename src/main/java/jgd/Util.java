package jgd;

import java.util.Date;

/**
 * Various helper methods.
 */
public class Util {
	/**
	 * Milliseconds from 1601-01-01 UTC, the Windows FILETIME epoch, to 1970-01-01 UTC.
	 */
	private static final long FILETIME_EPOCH_OFFSET_MILLIS = 11644473600000L;

	/**
	 * @return Returns the date as a Windows FILETIME: 100 ns ticks since 1601-01-01 UTC.
	 */
	public static long dateToFileTime(Date date) {
		// For example, 1203343500000 ms gives (1203343500000 + 11644473600000) * 10000 =
		// 128478171000000000. A null date throws.
		return (date.getTime() + FILETIME_EPOCH_OFFSET_MILLIS) * 10000L;
	}
}
