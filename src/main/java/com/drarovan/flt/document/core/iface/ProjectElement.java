/*
 * Project element whose document file is narrowed to a LocalFileLocation.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.document.file.LocalFileLocation;

public interface ProjectElement extends FileOwner, ProjectEntry {

	@Override
	LocalFileLocation getDocumentFile();

}
