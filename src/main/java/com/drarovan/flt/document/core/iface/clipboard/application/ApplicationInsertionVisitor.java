package com.drarovan.flt.document.core.iface.clipboard.application;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

/**
 * Session side of application insertions: each ApplicationInsertionPoint calls visitApplication to
 * get its result.
 */
public interface ApplicationInsertionVisitor extends Session
{
	public Target3 visitApplication(ApplicationInsertionPoint point, HeaderContext context);
}
