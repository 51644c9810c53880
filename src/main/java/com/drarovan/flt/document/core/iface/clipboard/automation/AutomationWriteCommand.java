/*
 * Task that writes automation into the document at a time on a track, for the exporter's clip and
 * automation target within the selection. execute performs only the write, while runAndNotify
 * writes and then hands completion to the exporter.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.Session;
import unnamed.WarpMode2;

class AutomationWriteCommand extends BaseTask<Completion>
{
	final ProjectDocument document;
	final ContentNode track;
	final double time;
	final WarpMode2 selection;
	/**
	 * Supplies clip and automationTarget at run time and finishes the notification.
	 */
	final ClipAutomationInsertionPoint exporter;

	AutomationWriteCommand(
		final ClipAutomationInsertionPoint exporter,
		final Session session, 
		final Element2 insertionPoint,
		final int flags,
		final ProjectDocument document,
		final ContentNode track,
		final double time,
		final WarpMode2 selection)
	{
		super(session, insertionPoint, flags);
		this.exporter = exporter;
		this.document = document;
		this.track = track;
		this.time = time;
		this.selection = selection;
	}

	@Override
	public boolean isEnabled()
	{
		// Enabled unconditionally; it does not check whether the document is locked or read-only.
		return true;
	}

	@Override
	protected void execute()
	{
		document.writeAutomation(track, time, exporter.clip,
			exporter.automationTarget, selection);
	}

	@Override
	protected void runAndNotify(Completion completion)
	{
		// The same write as execute, then the exporter notifies completion.
		document.writeAutomation(track, time, exporter.clip,
			exporter.automationTarget, selection);
		exporter.runAndNotify(completion);
	}
}
