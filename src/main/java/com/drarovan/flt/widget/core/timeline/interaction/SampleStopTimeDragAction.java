/*
 * Drags sample stop times on a timeline and always asks for grid quantization. The base event-time
 * drag runs the steps. Each continueEventEditing call sends its delta to the selection editor's
 * updateStopTime and remembers it. Finish commits that last delta through commitStopTime after the
 * base finish, and cancel resets the selection's tracker after the base cancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.NoteTimeSelection;
import unnamed.OrderedMarker;
import unnamed.GestureEvent;
import unnamed.SampleStopSelection;
import unnamed.SelectionKind;
import unnamed.WarpTimeSelection;

public class SampleStopTimeDragAction extends AbstractEventTimeDragAction {

    public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[]{NoteTimeSelection.getInstance(),
        WarpTimeSelection.getInstance(), SampleStopSelection.getInstance()};

    /**
     * Last delta seen in continueEventEditing; it stays 0.0 if no drag step ran, so finishing
     * without movement commits a zero change.
     */
    private double mTimeDelta;

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    public SampleStopTimeDragAction(final TimelineWidget2 widget, final NoteSelection audioSelection,
                                    final double timeDelta) {
        super(widget, audioSelection, timeDelta);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.sampleStopTool;
    }

    @Override
    protected boolean shouldQuantizeToGrid() {
        // Returns true whatever the modifiers are, so this action requests grid quantization in
        // every case.
        return true;
    }

    public void beginEventEditing(final GestureEvent pointerEvent, final OrderedMarker mouseDownEvent,
                                  final List transientSelectedEvents) {
        super.beginEventEditing(pointerEvent, mouseDownEvent, transientSelectedEvents);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        getSelection().getEditor().commitStopTime(mTimeDelta);
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getTracker().reset();
    }

    @Override
    protected void continueEventEditing(final double timeDelta) {
        super.continueEventEditing(timeDelta);
        getSelection().getEditor().updateStopTime(timeDelta);
        // Stored after the editor update so finishEventEditing commits the same value that was
        // last previewed.
        mTimeDelta = timeDelta;
    }

    // Dispatches to the typed overload.
    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        // A mouse-down object that is not an OrderedMarker makes this cast throw
        // ClassCastException.
        beginEventEditing(pointerEvent, (OrderedMarker) mouseDownEvent, transientSelectedEvents);
    }
}
