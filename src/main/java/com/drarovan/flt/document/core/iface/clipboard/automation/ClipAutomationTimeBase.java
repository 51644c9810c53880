package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;

import unnamed.Completion;
import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.Target3;

/**
 * Clipboard content for a copied time range of automation: where the range started, where the
 * copy was taken, and the offset past its end. Subclasses build the paste actions.
 */
public abstract class ClipAutomationTimeBase extends PackSourceBase implements AutomationInsertionVisitor, ClipInsertionVisitor
{
	/** Start of the copied range. */
	protected final double startOffset;

	/** Where the copy was taken, within the range. */
	protected final double endOffset;

	/** Offset past the end of the range. */
	protected final double extraOffset;

	/** The start of the range, as the arranger command reads it. */
	final double fromTime;

	/** The snap offset, as the arranger command reads it. */
	final double snap;

	protected ClipAutomationTimeBase(final double time, final double subTime, final double extra)
	{
		this.startOffset = time;
		this.endOffset = subTime;
		this.extraOffset = extra;
		this.fromTime = time;
		this.snap = extra;
	}

	public abstract ContentNode getContent();

	public abstract ProjectDocument getDocument();

	public abstract String describe();

	/**
	 * Arranger clips take no automation range directly; the range goes onto the arranger
	 * automation points instead.
	 */
	@Override
	public Target3 visitArranger(final ArrangerClipInsertionPoint point, final HeaderContext context)
	{
		return null;
	}

	/** Reports a paste done. */
	protected void commitWithCallback(final Completion completion)
	{
		runAndNotify(completion);
	}
}
