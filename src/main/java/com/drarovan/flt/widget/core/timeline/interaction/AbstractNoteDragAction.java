/*
 * Base for note and audio event drags, offering six selection kinds through getSelectionKinds.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.AudioEventClipSelectionKind;
import unnamed.AudioEventDetailSelectionKind;
import unnamed.AudioEventSelectionKind;
import unnamed.NoteClipSelectionKind;
import unnamed.NoteSelectionKind;
import unnamed.SelectionKind;
import unnamed.ViewSingleton;

public abstract class AbstractNoteDragAction extends MouseDragAction
{

	/**
	 * The audio event and instrument note subclasses declare their own narrower arrays and
	 * override the getter to return them.
	 */
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance(),
			NoteSelectionKind.getInstance(), ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
