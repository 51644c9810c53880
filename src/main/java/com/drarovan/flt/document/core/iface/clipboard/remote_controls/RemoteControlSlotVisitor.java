/*
 * Session that can receive a paste at a remote-control slot insertion point and returns the
 * resulting Target3.
 */
package com.drarovan.flt.document.core.iface.clipboard.remote_controls;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface RemoteControlSlotVisitor extends Session {
   Target3 visit(RemoteControlSlotInsertionPoint point, HeaderContext headerContext);
}
