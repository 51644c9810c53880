/*
 * Insertion point for automation over an arranger time span on one content node, built from a clip
 * insertion by AutomationPointBase. It finds its document through the node's context and adds
 * quantize support to the flags reported by its parent class. Insertions go to an
 * AutomationInsertionVisitor's createAction.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardParameterKeys;

import unnamed.AssertUtil2;
import unnamed.CrossingSource;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;
import unnamed.WarpMode2;

public class ArrangerAutomationInsertionPoint extends AutomationInsertionPoint
{
	private final ContentNode track;
	private final double fromTime;
	private final double toTime;
	private final CrossingSource snap;
	private final WarpMode2 selection;

	public ArrangerAutomationInsertionPoint(final ContentNode track, final double fromTime, final double toTime,
		final CrossingSource snap, final WarpMode2 selection)
	{
		// No clip item is kept, since the span is described by track and times alone, so
		// getClipItem returns null.
		super(null);
		// Checked only with assertions on; a zero-length span where toTime equals fromTime is
		// allowed.
		assert AssertUtil2.check(toTime >= fromTime);
		this.track = track;
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.snap = snap;
		this.selection = selection;
	}

	/** Supports quantized paste. */
	public int dispatchFlags(final AutomationInsertionVisitor visitor, final int flags)
	{
		int mask = super.visitCountAt(visitor, flags);
		// The quantize bit is OR-ed onto whatever the parent allows, so quantized paste is offered
		// even when the parent's flags are zero.
		return mask | ClipboardParameterKeys.quantizeTimeKey.getBitMask();
	}

	@Override
	public ProjectDocument getDocument()
	{
		return (ProjectDocument)track.getContext().lookup(ProjectDocument.class);
	}

	public ContentNode getTrack()
	{
		return track;
	}

	public double getFromTime()
	{
		return fromTime;
	}

	public double getToTime()
	{
		return toTime;
	}

	public CrossingSource getSnap()
	{
		return snap;
	}

	public WarpMode2 getSelection()
	{
		return selection;
	}

	@Override
	protected boolean sameAs(final Element2 other)
	{
		final ArrangerAutomationInsertionPoint point = (ArrangerAutomationInsertionPoint)other;
		// Sameness ignores the selection and compares snap by reference, while the track is
		// compared with isSameAs rather than identity.
		return point.track.isSameAs(track) && point.fromTime == fromTime
		&& point.toTime == toTime && point.snap == snap;
	}

	protected Target3 dispatch(final AutomationInsertionVisitor visitor, HeaderContext context)
	{
		return visitor.createAction(this, context);
	}

	@Override
	protected String describe()
	{
		return "track=" + track.getTrack() + ",fromTime=" + fromTime + ",toTime=" + toTime;
	}

	@Override
	public int visitCountAt(final Session session, final int flags)
	{
		// Routes through dispatchFlags, which calls the parent's visitCountAt, so this override
		// does not recurse into itself.
		return dispatchFlags((AutomationInsertionVisitor)session, flags);
	}

	@Override
	protected Target3 doInsert(final Session session, final HeaderContext context)
	{
		return dispatch((AutomationInsertionVisitor)session, context);
	}

}
