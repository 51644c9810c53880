/*
 * Drags time signature events along the timeline on top of the base event-time drag. Each step of
 * the base lifecycle is followed by the matching call on the selection editor: beginEdit on the
 * transient selection after the base begin, updateEdit with each delta, and commitEdit or
 * cancelEdit after the base finish or cancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.GestureEvent;
import unnamed.SelectionKind;
import unnamed.TimeSignatureEvent;
import unnamed.TimeSignatureSelection;

public class TimeSignatureEventDragAction extends AbstractEventTimeDragAction {

    public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[]{TimeSignatureSelection.getInstance()};

    public TimeSignatureEventDragAction(final TimelineWidget2 widget, final NoteSelection audioSelection,
                                        final double timeDelta, final NamedDataItem markerCursorStyle) {
        super(widget, audioSelection, timeDelta);
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    public void beginEventEditing(final GestureEvent pointerEvent, final TimeSignatureEvent mouseDownEvent,
                                  final List transientSelectedEvents) {
        super.beginEventEditing(pointerEvent, mouseDownEvent, transientSelectedEvents);

        // The editor works on the same list handed to the base, so later updateEdit deltas apply
        // to exactly these events.
        getSelection().getEditor().beginEdit(transientSelectedEvents);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        // The editor commit comes after the base finish; cancelEventEditing keeps the same order
        // with cancelEdit.
        getSelection().getEditor().commitEdit();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getEditor().cancelEdit();
    }

    @Override
    protected void continueEventEditing(final double timeDelta) {
        super.continueEventEditing(timeDelta);
        // Forwards each delta from the base drag to the editor without change.
        getSelection().getEditor().updateEdit(timeDelta);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.timeSignatureTool;
    }

    // Dispatches to the typed overload.
    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        // A mouse-down object that is not a TimeSignatureEvent makes this cast throw
        // ClassCastException.
        beginEventEditing(pointerEvent, (TimeSignatureEvent) mouseDownEvent, transientSelectedEvents);
    }
}
