package jgd.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import jgd.IJGDResults;

/**
 * The XML answer of the GD HTTP/XML interface: &lt;results count="N"&gt; with
 * one &lt;result&gt; element per item.
 */
@XmlRootElement(name = "results")
@XmlAccessorType(XmlAccessType.FIELD)
public class Results implements IJGDResults {
	/**
	 * Total hits of the query, read from the attribute. It can exceed the list size; the tests get
	 * 5 with two items.
	 */
	@XmlAttribute(name = "count")
	protected int count;

	/**
	 * Initialised so that an answer without result elements gives an empty list, not null.
	 */
	@XmlElement(name = "result")
	protected List<Result> result = new ArrayList<Result>();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List getResult() {
		return result;
	}
}
