package com.drarovan.flt.document.core.iface.clipboard;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * AutomationPointBase implements this and must supply the source document.
 */
public interface ClipboardBase
{
	public ProjectDocument getSourceDocument();

	/** The project the clipboard content comes from (its source document). */
	public default ProjectDocument getProject()
	{
		return getSourceDocument();
	}
}
