/*
 * Event sink tied to a document: named Callback2 handlers are added and removed, entries are
 * selected or deselected by int index.
 */
package com.drarovan.flt.document.core.iface;

import unnamed.Callback2;
import unnamed.SampleBitDepth;

public interface EventSink {
	ProjectDocument getDocument();
	void addHandler(String name, Callback2 handler);
	void removeHandler(String name, Callback2 handler);
	void flush();
	void close();
	void open();
	void select(int index);
	void deselect(int index);
	void setDepth(SampleBitDepth depth);
}
