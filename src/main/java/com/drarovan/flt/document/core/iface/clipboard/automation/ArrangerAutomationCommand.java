/*
 * Task that applies arranger automation on a paint target, combining the captured track, envelope,
 * time range and selection with the owner point's track, fromTime and snap fields.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.PaintTarget;
import unnamed.PresetCollection;
import unnamed.Session;
import unnamed.WarpMode2;

/**
 * execute applies arranger automation; runAndNotify applies it with identical arguments and then
 * lets the owner notify.
 */
class ArrangerAutomationCommand extends BaseTask<Completion>
{
	final PaintTarget target;

	final ContentNode track;

	final PresetCollection envelope;

	final double start;

	final double end;

	final WarpMode2 selection;

	/**
	 * The owner's fields are read each time the task runs, so their values at that moment decide
	 * where the automation lands.
	 */
	final ClipAutomationTimeInsertionPoint owner;

	ArrangerAutomationCommand(final ClipAutomationTimeInsertionPoint owner,
		final Session session, Element2 insertionPoint, int flags,
		PaintTarget target, ContentNode track, PresetCollection envelope, double start,
		double end, WarpMode2 selection)
	{
		super(session, insertionPoint, flags);
		this.owner = owner;
		this.target = target;
		this.track = track;
		this.envelope = envelope;
		this.start = start;
		this.end = end;
		this.selection = selection;
	}

	@Override
	public boolean isEnabled()
	{
		// Reports enabled unconditionally, without consulting any document state.
		return true;
	}

	@Override
	protected void execute()
	{
		target.applyArrangerAutomation(track, envelope, start, end,
			owner.track, owner.fromTime, owner.snap, selection);
	}

	@Override
	protected void runAndNotify(final Completion completion)
	{
		target.applyArrangerAutomation(track, envelope, start, end,
			owner.track, owner.fromTime, owner.snap, selection);
		// The owner's runAndNotify is called only after the apply, so completion is signalled once
		// the automation is written.
		owner.runAndNotify(completion);
	}

}
