/*
 * Task that turns automation on or off for a track in a clip slot, using the exporter's clip and
 * automation target, and then lets the exporter notify completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.PaintTarget;
import unnamed.Session;

class AutomationToggleCommand extends BaseTask<Completion>
{
	final PaintTarget slot;
	final ContentNode track;
	final boolean enabled;
	final ClipAutomationInsertionPoint exporter;

	AutomationToggleCommand(
		final ClipAutomationInsertionPoint exporter,
		final Session session,
		final Element2 insertionPoint,
		final int flags,
		final PaintTarget slot,
		final ContentNode track,
		final boolean enabled)
	{
		super(session, insertionPoint, flags);
		this.exporter = exporter;
		this.slot = slot;
		this.track = track;
		this.enabled = enabled;
	}

	@Override
	protected void runAndNotify(Completion completion)
	{
		// The clip and automation target are read from the exporter when the task runs, not taken
		// at construction.
		slot.setAutomationEnabled(track, exporter.clip,
			exporter.automationTarget, enabled);
		exporter.runAndNotify(completion);
	}
}
