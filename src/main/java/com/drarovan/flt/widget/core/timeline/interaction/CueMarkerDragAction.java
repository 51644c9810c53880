/*
 * Moves cue markers in time. The parent AbstractEventTimeDragAction handles each drag step, and
 * begin, update, finish and cancel are each followed by the matching marker call on the
 * selection's event editor. The editor keeps the marker edit open between beginMarkerEdit and
 * finishMarkerEdit or cancelMarkerEdit, so the begin call must come first.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.ClipSingleton;
import unnamed.CueMarkerSelection;
import unnamed.MarkerSelectionKind;
import unnamed.SelectionKind;
import unnamed.GestureEvent;
import unnamed.CueMarker;

public class CueMarkerDragAction extends AbstractEventTimeDragAction {

    /**
     * Cue marker, clip singleton and marker selections all count as applicable to this drag, and
     * every instance returns this one array.
     */
    public static final SelectionKind[] SELECTION_KINDS =
        {CueMarkerSelection.getInstance(), ClipSingleton.getInstance(), MarkerSelectionKind.getInstance()};

    public CueMarkerDragAction(
        final TimelineWidget2 timeline, final NoteSelection lock, final double mouseDownEventTime,
        final NamedDataItem mouseDownEditZone) {
        super(timeline, lock, mouseDownEventTime);
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    /**
     * The parent runs first, so its mouse-down state is set before the marker edit opens on the
     * full selections list.
     */
    public void beginEventEditing(final GestureEvent event, final CueMarker selection, final List selections) {
        super.beginEventEditing(event, selection, selections);
        getSelection().getEventEditor().beginMarkerEdit(selections);
    }

    @Override
    public void finishEventEditing() {
        super.finishEventEditing();
        getSelection().getEventEditor().finishMarkerEdit();
    }

    @Override
    public void cancelEventEditing() {
        super.cancelEventEditing();
        getSelection().getEventEditor().cancelMarkerEdit();
    }

    @Override
    protected void continueEventEditing(final double time) {
        super.continueEventEditing(time);
        // The editor receives the same time the parent step just handled, after the parent has
        // run.
        getSelection().getEventEditor().updateMarkerEdit(time);
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.markerDragTool;
    }

    @Override
    public void beginEventEditing(final GestureEvent event, final Object selection, final List selections) {
        // The generic entry point casts to CueMarker, so any other selection type fails here.
        beginEventEditing(event, (CueMarker) selection, selections);
    }
}
