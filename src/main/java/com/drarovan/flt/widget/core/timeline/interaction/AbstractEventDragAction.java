/*
 * Abstract base for event drag actions that only passes the drag action, selection, events, model
 * and knobs to its multi-edit parent.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import unnamed.NoteSelection;

public abstract class AbstractEventDragAction extends AbstractMultiEditInteraction {

	public AbstractEventDragAction(final MouseDragAction action, final Object selection, final List events, final NoteSelection model,
			final List knobs) {
		super(action, selection, events, model, knobs);
	}
}
