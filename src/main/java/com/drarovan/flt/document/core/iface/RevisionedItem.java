/*
 * Holds an id and a label with a revision count that starts at 1; each bumpRevision call raises it
 * by one.
 */
package com.drarovan.flt.document.core.iface;

public class RevisionedItem {
	public RevisionedItem(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void bumpRevision() {
		revision++;
	}

	public int getRevision() {
		return revision;
	}

	private final int id;
	private final String label;

	private int revision = 1;
}
