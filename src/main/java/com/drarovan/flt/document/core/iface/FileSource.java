package com.drarovan.flt.document.core.iface;

import java.io.File;

/**
 * Playback settings backed by a file, with its size and an untyped payload.
 */
public interface FileSource extends PlaybackSettings {
	Object getPayload();
	void setPayload(Object value);
	File getFile();
	long getSize();
	/**
	 * Sets the file and its size in one call, so the two are supplied together.
	 */
	void assign(File a1, long a2);

}
