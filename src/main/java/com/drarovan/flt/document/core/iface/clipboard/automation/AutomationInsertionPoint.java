/*
 * Base for document insertion points that take automation, declaring that their insertions go to
 * an AutomationInsertionVisitor session.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class AutomationInsertionPoint extends DocumentInsertionPoint
{

	protected AutomationInsertionPoint(ClipItem clipItem)
	{
		super(clipItem);
	}

	@Override
	public Class getType()
	{
		return AutomationInsertionVisitor.class;
	}

}
