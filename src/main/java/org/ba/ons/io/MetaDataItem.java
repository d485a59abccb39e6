package org.ba.ons.io;

/**
 * One metadata value of a file: the metafield's name and its value.
 */
public class MetaDataItem {
	private String name;
	private String value;

	/**
	 * Name and value are kept as given, and neither is checked for null.
	 */
	public MetaDataItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
