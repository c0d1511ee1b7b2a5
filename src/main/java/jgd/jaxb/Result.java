/*
 * Holds one hit of the HTTP/XML answer. Field access is chosen, so JAXB binds each element
 * straight to the field named in its annotation, and the getters and setters play no part in
 * unmarshalling. Results collects these while JGDQuery.execute reads the answer. Implementing both
 * IJGDResultItem and GoogleDesktopIndexable lets the same object serve the plain and the typed
 * views.
 */
package jgd.jaxb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import jgd.IJGDResultItem;
import jgd.schemas.GoogleDesktopIndexable;

/**
 * One &lt;result&gt; element of the GD HTTP/XML answer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Result implements GoogleDesktopIndexable, IJGDResultItem {
	@XmlElement(name = "category")
	protected String category;

	/**
	 * A primitive field stays 0 when the element is missing, so a 0 id cannot be told from an
	 * absent one; the same holds for event_id and id.
	 */
	@XmlElement(name = "doc_id")
	protected long docId;

	@XmlElement(name = "event_id")
	protected long eventId;

	@XmlElement(name = "title")
	protected String title;

	@XmlElement(name = "url")
	protected String url;

	/**
	 * Parsed from the element's digits; Server.answer writes FILETIME ticks here, computed as in
	 * Util.dateToFileTime.
	 */
	@XmlElement(name = "time")
	protected BigInteger time;

	@XmlElement(name = "snippet")
	protected String snippet;

	/**
	 * Server.answer writes only category, doc_id, event_id, title, url, time and snippet, so icon
	 * and every later field stays null or 0 with its answers.
	 */
	@XmlElement(name = "icon")
	protected String icon;

	@XmlElement(name = "cache_url")
	protected String cacheUrl;

	@XmlElement(name = "thumbnail")
	protected String thumbnail;

	@XmlElement(name = "from")
	protected String from;

	@XmlElement(name = "flags")
	protected String flags;

	@XmlElement(name = "message_id")
	protected String messageId;

	@XmlElement(name = "id")
	protected long id;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public long getDocId() {
		return docId;
	}

	public void setDocId(long docId) {
		this.docId = docId;
	}

	public long getEventId() {
		return eventId;
	}

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public BigInteger getTime() {
		return time;
	}

	public void setTime(BigInteger time) {
		this.time = time;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getCacheUrl() {
		return cacheUrl;
	}

	public void setCacheUrl(String cacheUrl) {
		this.cacheUrl = cacheUrl;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return Returns "category:title:url".
	 */
	public String toString() {
		// Null fields print as the word null, e.g. a hit without url gives "email:Title:null".
		return category+":"+title+":"+url;
	}
}
