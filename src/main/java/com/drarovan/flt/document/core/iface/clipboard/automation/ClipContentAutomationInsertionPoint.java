/*
 * Insertion point for automation inside a clip's content, at a time or span on one content node
 * within a clip slot and envelope. It finds its document by looking up through the node and can
 * create an automation handle for the slot. Insertions go to an AutomationInsertionVisitor's
 * createAction.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AssertUtil2;
import unnamed.AutomationHandle;
import unnamed.Element2;
import unnamed.GridSnap;
import unnamed.HeaderContext;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.Session;
import unnamed.SnapState;
import unnamed.Target3;
import unnamed.WarpMode2;

public class ClipContentAutomationInsertionPoint extends AutomationInsertionPoint
{
	private final ContentNode track;

	private final double time;

	private final double endTime;

	private final SnapState timeBase;

	private PaintTarget clipSlot;

	private PresetCollection envelope;

	private final WarpMode2 selection;
	
	public ClipContentAutomationInsertionPoint(final ContentNode track,
		final PaintTarget clipSlot, final PresetCollection envelope, double time, double endTime,
		final SnapState timeBase, final WarpMode2 selection)
	{
		super(null);
		// Both null checks run only with assertions enabled; a null track would otherwise fail
		// later in getDocument or sameAs.
		assert AssertUtil2.checkNotNull(track != null);
		assert AssertUtil2.checkNotNull(clipSlot != null);
		this.track = track;
		this.envelope = envelope;
		this.clipSlot = clipSlot;
		this.time = time;
		this.endTime = endTime;
		this.timeBase = timeBase;
		this.selection = selection;
	}
	
	public ClipContentAutomationInsertionPoint(final ContentNode track,
			final PaintTarget clipSlot, final PresetCollection envelope, double time,
			final SnapState timeBase, final WarpMode2 selection)
		{
			// Single-time variant that sets endTime equal to time, giving a zero-length span; for
			// example, time 4.0 gives both start and end 4.0.
			this(track, clipSlot, envelope, time, time, timeBase, selection);
		}


	public ContentNode getTrack()
	{
		return track;
	}

	public double getTime()
	{
		return time;
	}

	public double getEndTime()
	{
		return endTime;
	}

	public SnapState getTimeBase()
	{
		return timeBase;
	}

	@Override
	public ProjectDocument getDocument()
	{
		return (ProjectDocument)track.lookup(ProjectDocument.class);
	}

	/**
	 * The snap state the point was made with: it snaps a warped paste to the grid; null for none.
	 */
	public GridSnap getGridSnap()
	{
		// Returns the same object as getTimeBase, typed as GridSnap.
		return timeBase;
	}

	public WarpMode2 getSelection()
	{
		return selection;
	}

	@Override
	protected boolean sameAs(final Element2 other)
	{
		final ClipContentAutomationInsertionPoint point = (ClipContentAutomationInsertionPoint)other;
		// Sameness ignores endTime, slot, envelope and selection, so two spans starting at the
		// same time on one track count as the same point.
		return track.isSameAs(point.track) && time == point.time;
	}

	protected Target3 dispatch(final AutomationInsertionVisitor visitor, HeaderContext context)
	{
		return visitor.createAction(this, context);
	}

	public PaintTarget getClipSlot()
	{
		return clipSlot;
	}
	
	public AutomationHandle createAutomation()
	{
		// Delegates to the slot with this point's track and envelope; the boolean argument is
		// fixed at true.
		return clipSlot.createAutomation(track, envelope, true);
	}

	public PresetCollection getEnvelope()
	{
		return envelope;
	}

	@Override
	protected Target3 doInsert(final Session session, final HeaderContext context)
	{
		return dispatch((AutomationInsertionVisitor)session, context);
	}

}
