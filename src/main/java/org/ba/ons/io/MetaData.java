/*
 * Holds a type name and an ordered, growable list of key/value items; arrays of these are what
 * FileOutputStream hands to the file's metadata calls.
 */
package org.ba.ons.io;

import java.util.ArrayList;
import java.util.List;

public class MetaData {
	private String type;
	private List<MetaDataItem> metadataItems;

	public MetaData(String type, MetaDataItem[] items) {
		this.type = type;
		metadataItems = new ArrayList<MetaDataItem>();
		// Items are copied in order; a null array throws NullPointerException.
		for (MetaDataItem item : items)
			metadataItems.add(item);
	}

	public MetaData(String type) {
		this.type = type;
		metadataItems = new ArrayList<MetaDataItem>();
	}

	public String getType() {
		return type;
	}

	public MetaDataItem[] getMetaDataItems() {
		// Each call returns a new array, so changing it leaves the stored list unchanged.
		return metadataItems.toArray(new MetaDataItem[0]);
	}

	public void addMetaDataItem(String key, String value) {
		metadataItems.add(new MetaDataItem(key, value));
	}

	public void addMetaDataItem(MetaDataItem item) {
		metadataItems.add(item);
	}
}
