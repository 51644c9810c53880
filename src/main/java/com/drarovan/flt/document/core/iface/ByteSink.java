/*
 * Byte output that accepts raw byte arrays or text, and has a flush.
 */
package com.drarovan.flt.document.core.iface;

public interface ByteSink {
	void write(byte[] data);
	void flush();

	void write(String text);
}
