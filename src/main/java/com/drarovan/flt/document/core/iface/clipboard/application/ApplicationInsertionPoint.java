/*
 * Insertion point for the application as a whole, carrying an arbitrary value; sessions
 * implementing ApplicationInsertionVisitor receive the insertion through visitApplication.
 */
package com.drarovan.flt.document.core.iface.clipboard.application;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class ApplicationInsertionPoint extends Element2
{
	private final Object value;

	public ApplicationInsertionPoint(final Object value)
	{
		this.value = value;
	}

	@Override
	protected boolean sameAs(final Element2 other)
	{
		final ApplicationInsertionPoint point = (ApplicationInsertionPoint)other;
		// Compares by identity: two points are the same only if they hold the very same value
		// object, not merely equal ones.
		return value == point.value;
	}

	/*
	 * The next methods are the 'glue' that implements the double-dispatch insertion visitor
	 * pattern.
	 */

	@Override
	public Class getType()
	{
		return ApplicationInsertionVisitor.class;
	}

	protected Target3 dispatch(final ApplicationInsertionVisitor visitor,
		final HeaderContext context)
	{
		return visitor.visitApplication(this, context);
	}

	@Override
	protected Target3 doInsert(final Session session, final HeaderContext context)
	{
		// The session is cast to the visitor type that getType reports, so a session of another
		// kind fails here with ClassCastException.
		return dispatch((ApplicationInsertionVisitor)session, context);
	}

}
