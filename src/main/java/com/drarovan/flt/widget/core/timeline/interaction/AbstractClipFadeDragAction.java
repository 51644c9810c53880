/*
 * Base for clip fade-time drags; it adds the six audio event and note selection kinds to the fade
 * drag behaviour inherited from its parent.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

import unnamed.AudioEventClipSelectionKind;
import unnamed.AudioEventDetailSelectionKind;
import unnamed.AudioEventSelectionKind;
import unnamed.NoteClipSelectionKind;
import unnamed.NoteSelection;
import unnamed.NoteSelectionKind;
import unnamed.SelectionKind;
import unnamed.ViewSingleton;

public abstract class AbstractClipFadeDragAction extends AbstractFadeDragAction
{
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance(),
			NoteSelectionKind.getInstance(), ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	/**
	 * pMouseDownEventTime is the event's time at the press and is the base of each drag offset;
	 * the crossfade flag is kept in a protected field for subclasses to read.
	 */
	public AbstractClipFadeDragAction(AbstractTimelineWidget4 pWidget, NoteSelection pSelection,
			double pMouseDownEventTime, boolean pAdjustAdjacentCrossfadeAsWell)
	{
		super(pWidget, pSelection, pMouseDownEventTime, pAdjustAdjacentCrossfadeAsWell);
	}

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}

}
