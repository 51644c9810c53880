/*
 * Base for note fade-time drags, pairing the inherited fade drag behaviour with the six audio
 * event and note selection kinds.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;

import unnamed.AudioEventClipSelectionKind;
import unnamed.AudioEventDetailSelectionKind;
import unnamed.AudioEventSelectionKind;
import unnamed.NoteClipSelectionKind;
import unnamed.NoteSelection;
import unnamed.NoteSelectionKind;
import unnamed.SelectionKind;
import unnamed.ViewSingleton;

public abstract class AbstractNoteFadeDragAction extends AbstractFadeDragAction
{
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance(),
			NoteSelectionKind.getInstance(), ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	/**
	 * Takes a TimelineContentWidget rather than the clip variant's widget type, and passes the
	 * press time and crossfade flag unchanged to the parent.
	 */
	public AbstractNoteFadeDragAction(TimelineContentWidget pWidget, NoteSelection pSelection, double pMouseDownEventTime,
			boolean pAdjustAdjacentCrossfadeAsWell)
	{
		super(pWidget, pSelection, pMouseDownEventTime, pAdjustAdjacentCrossfadeAsWell);
	}

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
