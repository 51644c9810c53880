/*
 * A list-based drag interaction that hands its set-up to ActionDragInteraction, using the lane
 * controller's hovered event and the processor found for the model's owner. It keeps the
 * controller's event list in step with the drag: release and reset set the list to the given
 * items, while ending the session or committing clears it.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.interaction.ActionDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;

import unnamed.DragTarget;
import unnamed.InputModifiers;

public abstract class AbstractListDragAction extends ActionDragInteraction
{
	protected AbstractListDragAction(final AutomationLaneBase controller, final MouseDragAction action,
			final DragTarget node, final List valueHandles, final List items, final boolean commit)
	{
		// The model owner must be a ProcessorHost, or the cast throws.
		super(action, node, valueHandles, controller.getHoveredEvent(),
				ProcessorLookup.find((ProcessorHost)controller.getModel().getOwner()), commit);

		this.controller = controller;
		this.items = items;
	}

	@Override
	protected void onRelease(final InputModifiers evt)
	{
		super.onRelease(evt);
		controller.setEventList(items);
	}

	@Override
	protected void endSession()
	{
		super.endSession();
		controller.clearEventList();
	}

	@Override
	protected void verifyReset()
	{
		super.verifyReset();
		controller.setEventList(items);
	}

	@Override
	protected void commitDrag()
	{
		super.commitDrag();
		controller.clearEventList();
	}

	private final AutomationLaneBase controller;
	private final List items;
}
