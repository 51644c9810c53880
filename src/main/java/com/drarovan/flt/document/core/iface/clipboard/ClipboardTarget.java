/*
 * A session that takes insertions at file-system points, which call visitFileSystem back through
 * double dispatch.
 */
package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface ClipboardTarget extends Session
{
	Target3 visitFileSystem(FileSystemInsertionPoint point, HeaderContext context);
}
