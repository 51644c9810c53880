/*
 * Applies a drag to its drag data, cast to Context2, through the coordinate space. The parent
 * chooses whether the primary or the alternate hook runs, and each hook also reports whether more
 * than one item is being dragged.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.EditEvent;

public class RamonaEventDragAction extends AbstractEventDragAction {
    public RamonaEventDragAction(
            final MouseDragAction action,
            final Object selection, final List selections, final NoteSelection lock, final List lockedSelection) {
        super(action, selection, selections, lock, lockedSelection);
    }

    @Override
    protected void applyAlternateEdit(final EditEvent edit) {
        getCoordinateSpace().applyAlternate((Context2) getDragData(), hasMultipleItems());
    }

    @Override
    protected void applyPrimaryEdit(final EditEvent edit) {
        getCoordinateSpace().applyPrimary((Context2) getDragData(), hasMultipleItems());
    }
}
