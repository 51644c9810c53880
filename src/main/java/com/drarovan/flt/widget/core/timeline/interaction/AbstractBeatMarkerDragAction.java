/*
 * Gives beat marker drags a fixed set of three selection kinds, including the track bank
 * singleton, kept in one static array that getSelectionKinds returns.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.BeatMarkerClipSelectionKind;
import unnamed.BeatMarkerSelectionKind;
import unnamed.SelectionKind;
import unnamed.TrackBankSingleton;

public abstract class AbstractBeatMarkerDragAction extends MouseDragAction
{

	public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[] { BeatMarkerSelectionKind.getInstance(),
			TrackBankSingleton.getInstance(), BeatMarkerClipSelectionKind.getInstance() };

	@Override
	public SelectionKind[] getSelectionKinds()
	{
		return SELECTION_KINDS;
	}
}
