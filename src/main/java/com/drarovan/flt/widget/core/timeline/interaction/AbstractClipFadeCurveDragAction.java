/*
 * Base for fade curve drags on clips; it fixes the selection kinds to the six audio event and note
 * kinds and leaves the curve adjustment itself to subclasses.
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

public abstract class AbstractClipFadeCurveDragAction extends AbstractFadeCurveDragAction
{
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance(),
			NoteSelectionKind.getInstance(), ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	/**
	 * Hands the widget and selection to the parent, which asserts that both are non-null and keeps
	 * them for the whole drag.
	 */
	public AbstractClipFadeCurveDragAction(AbstractTimelineWidget4 pWidget, NoteSelection pSelection)
	{
		super(pWidget, pSelection);
	}

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}

}
