/*
 * Gives a getter and setter per field of a search hit, so HTTP/XML items (jaxb.Result) and COM
 * iterator items can be read alike.
 */
package jgd;

import java.math.BigInteger;

/**
 * The common view of one result item, whichever interface it was found through.
 */
public interface IJGDResultItem {
	String getCacheUrl();

	void setCacheUrl(String cacheUrl);

	String getCategory();

	void setCategory(String category);

	long getDocId();

	void setDocId(long docId);

	long getEventId();

	void setEventId(long eventId);

	String getFlags();

	void setFlags(String flags);

	String getFrom();

	void setFrom(String from);

	String getIcon();

	void setIcon(String icon);

	long getId();

	void setId(long id);

	String getMessageId();

	void setMessageId(String messageId);

	String getSnippet();

	void setSnippet(String snippet);

	String getThumbnail();

	void setThumbnail(String thumbnail);

	/**
	 * The tests expect FILETIME ticks here, in 100 ns steps, as Util.dateToFileTime produces them.
	 */
	BigInteger getTime();

	void setTime(BigInteger time);

	String getTitle();

	void setTitle(String title);

	String getUrl();

	void setUrl(String url);
}
