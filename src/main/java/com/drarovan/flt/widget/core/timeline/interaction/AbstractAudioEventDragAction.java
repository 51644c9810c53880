/*
 * Narrows the parent note drag action so it offers only the three audio event selection kinds,
 * returning this class's own array instead of the parent's six-entry one.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.AudioEventClipSelectionKind;
import unnamed.AudioEventDetailSelectionKind;
import unnamed.AudioEventSelectionKind;
import unnamed.SelectionKind;

public abstract class AbstractAudioEventDragAction extends AbstractNoteDragAction
{

	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { AudioEventSelectionKind.getInstance(),
			AudioEventDetailSelectionKind.getInstance(), AudioEventClipSelectionKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
