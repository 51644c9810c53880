package com.drarovan.flt.document.core.iface.clipboard.application;

import unnamed.HeaderContext;
import unnamed.Target3;

/**
 * Clipboard content that inserts into the application itself, such as a pack to install.
 */
public interface ApplicationClipboardContent extends ApplicationInsertionVisitor
{
	/** The name of the kind of content, for messages. */
	String getTypeName();

	Target3 createInsertion(ApplicationInsertionPoint point, HeaderContext context);

	@Override
	default Target3 visitApplication(ApplicationInsertionPoint point, HeaderContext context)
	{
		return createInsertion(point, context);
	}
}
