/*
 * Restricts instrument note drags to three selection kinds (the note, view and note clip kinds),
 * returned as one shared static array.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.NoteClipSelectionKind;
import unnamed.NoteSelectionKind;
import unnamed.SelectionKind;
import unnamed.ViewSingleton;

public abstract class AbstractInstrumentNoteDragAction extends AbstractNoteDragAction
{
	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { NoteSelectionKind.getInstance(),
			ViewSingleton.getInstance(), NoteClipSelectionKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
