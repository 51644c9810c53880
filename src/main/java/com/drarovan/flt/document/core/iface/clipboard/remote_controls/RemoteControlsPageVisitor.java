/*
 * Session that can receive a paste at a remote-controls page insertion point, returning the
 * resulting Target3.
 */
package com.drarovan.flt.document.core.iface.clipboard.remote_controls;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface RemoteControlsPageVisitor extends Session {
   Target3 visit(RemoteControlsPageInsertionPoint point, HeaderContext context);
}
