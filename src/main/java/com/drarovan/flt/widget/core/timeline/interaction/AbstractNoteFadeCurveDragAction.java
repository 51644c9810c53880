/*
 * Base for fade curve drags on notes; it mirrors the clip variant, fixing the same six audio event
 * and note selection kinds on top of the parent's curve drag logic.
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

public abstract class AbstractNoteFadeCurveDragAction extends AbstractFadeCurveDragAction
{
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance(),
			NoteSelectionKind.getInstance(), ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	/**
	 * Widget and selection go to the parent, which asserts that they are non-null; the parent also
	 * fixes the curve step at 0.01.
	 */
	public AbstractNoteFadeCurveDragAction(AbstractTimelineWidget4 pWidget, NoteSelection pSelection)
	{
		super(pWidget, pSelection);
	}

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}

}
