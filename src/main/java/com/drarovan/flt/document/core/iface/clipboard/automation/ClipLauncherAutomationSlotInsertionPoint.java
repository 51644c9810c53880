/*
 * Insertion point for automation on a clip launcher slot. It keeps a paint-target slot and a
 * content node, stores the launcher slot as its base clip item, finds its document through the
 * slot, and sends insertions to an AutomationInsertionVisitor's createAction.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.ContentCopier;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.PaintTarget;
import unnamed.Session;
import unnamed.Target3;

/**
 * The launcher slot is stored as the base spot, so getClipItem and getClipLauncherSlot return the same
 * object.
 */
public class ClipLauncherAutomationSlotInsertionPoint extends AutomationInsertionPoint
{
	private final PaintTarget slot;

	private final ContentNode track;

	public ClipLauncherAutomationSlotInsertionPoint(final PaintTarget slot,
		final ContentNode track, final ContentCopier clipLauncherSlot)
	{
		super(clipLauncherSlot);
		this.slot = slot;
		this.track = track;
	}

	public PaintTarget getSlot()
	{
		return slot;
	}

	public ContentNode getTrack()
	{
		return track;
	}

	@Override
	public ProjectDocument getDocument()
	{
		return (ProjectDocument)slot.lookup(ProjectDocument.class);
	}

	public ContentCopier getClipLauncherSlot()
	{
		// The cast cannot fail, because the constructor accepts only a ContentCopier for the base
		// clip item.
		return (ContentCopier)super.getClipItem();
	}

	@Override
	protected boolean sameAs(final Element2 other)
	{
		final ClipLauncherAutomationSlotInsertionPoint point = (ClipLauncherAutomationSlotInsertionPoint)other;
		// Compares the slot by reference and the track with isSameAs; the launcher slot itself is
		// not compared.
		return slot == point.slot && track.isSameAs(point.track);
	}

	protected Target3 dispatch(final AutomationInsertionVisitor visitor, HeaderContext context)
	{
		return visitor.createAction(this, context);
	}

	@Override
	public ClipItem getClipItem()
	{
		// Routes through the typed getter, so both getters return the same stored object.
		return getClipLauncherSlot();
	}

	@Override
	protected Target3 doInsert(final Session session, final HeaderContext context)
	{
		return dispatch((AutomationInsertionVisitor)session, context);
	}

}
