/*
 * Session that can receive a paste at a ValueAtomInsertionPoint, returning the resulting Target3.
 */
package com.drarovan.flt.document.core.iface.clipboard.parameter;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface ValueAtomVisitor extends Session {
   Target3 visit(ValueAtomInsertionPoint point, HeaderContext headerContext);
}
