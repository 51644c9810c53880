/*
 * Item list whose file can be set from a java.io.File.
 */
package com.drarovan.flt.document.core.iface;

import java.io.File;

public interface FileListParameter extends ItemList {
	void setFile(File file);
}
