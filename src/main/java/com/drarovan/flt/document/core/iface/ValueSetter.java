/*
 * Receives a value as a double or as text, or clears it.
 */
package com.drarovan.flt.document.core.iface;

public interface ValueSetter {
	void setValue(double value);

	void clear();

	void setText(String text);

}
