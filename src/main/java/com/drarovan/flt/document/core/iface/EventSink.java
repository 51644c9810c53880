package com.drarovan.flt.document.core.iface;

import unnamed.Callback2;
import unnamed.SampleBitDepth;

/**
 * Routes named handlers for one document and controls open, close, flush and selection.
 */
public interface EventSink {
	ProjectDocument getDocument();
	void addHandler(String a1, Callback2 a2);
	void removeHandler(String a1, Callback2 a2);
	void flush();
	void close();
	void open();
	void select(int a1);
	void deselect(int a1);
	void setDepth(SampleBitDepth a1);
}
