/*
 * Base for automation clipboard content spanning startTime to endTime with a value, acting as both
 * an automation visitor and a clip visitor. When it is pasted onto an arranger clip point, it
 * converts that point into an ArrangerAutomationInsertionPoint on its own content node or on a
 * matching one. For that reason the direct arranger visit produces nothing.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.MidiNoteTarget;
import unnamed.PackSourceBase;
import unnamed.Target3;

public abstract class AutomationPointBase extends PackSourceBase implements
AutomationInsertionVisitor, ClipInsertionVisitor, ClipboardBase
{
	public final double startTime;

	public final double endTime;

	protected final double value;

	protected AutomationPointBase(final double startTime,
		final double endTime, final double value)
	{
		this.startTime = startTime;
		this.endTime = endTime;
		this.value = value;
	}

	public abstract ContentNode getTrack();

	@Override
	public Element2 resolveInsertion(final Element2 insertionPoint)
	{
		if (insertionPoint instanceof ArrangerClipInsertionPoint)
		{
			final ArrangerClipInsertionPoint point = (ArrangerClipInsertionPoint)insertionPoint;
			final TrackBase track = point.getTrack();
			final ContentNode node = getTrack();
			// When the point's track is this node's context, compared by identity, the automation
			// goes onto the node itself.
			if (track == node.getContext())
			{
				return new ArrangerAutomationInsertionPoint(node,
					point.getTime(), point.getSubTime(), point.getWarp(),
					point.getClipTiming());
			}

			if (track instanceof MidiNoteTarget)
			{
				// Otherwise a MidiNoteTarget track gets the node that findNodeFor returns for it;
				// any other track, or no match, refuses the paste with null.
				final ContentNode other = node.findNodeFor((MidiNoteTarget)track);
				if (other != null)
				{
					return new ArrangerAutomationInsertionPoint(other,
						point.getTime(), point.getSubTime(), point.getWarp(),
						point.getClipTiming());
				}
			}
			return null;
		}

		return super.resolveInsertion(insertionPoint);
	}

	@Override
	public Target3 visitArranger(final ArrangerClipInsertionPoint point,
		HeaderContext context)
	{
		// Returns no action of its own, because arranger points are handled by conversion in
		// resolveInsertion.
		return null;
	}

}
