/*
 * Slide-content drag for the main timeline that applies to eight selection kinds, from audio and
 * automation to markers and sample stops. The timeline widget acts as both the component and the
 * time converter. The preview hooks show and hide an insert position on the widget's model, so
 * each drag step moves that preview to the slid origin.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import unnamed.AudioSelection;
import unnamed.AutomationSelection;
import unnamed.MarkerSelection;
import unnamed.NoteSelection;
import unnamed.NoteTimeSelection;
import unnamed.SampleStopSelection;
import unnamed.SelectionKind;
import unnamed.TimelineContentSelection;
import unnamed.ViewSingleton;
import unnamed.WarpTimeSelection;

public class SlideTimelineContentDragAction extends SlideContentDragAction {

    public static final SelectionKind[] SELECTION_KINDS =
        new SelectionKind[]{AudioSelection.getInstance(), AutomationSelection.getInstance(),
            NoteTimeSelection.getInstance(), MarkerSelection.getInstance(),
            WarpTimeSelection.getInstance(), ViewSingleton.getInstance(), SampleStopSelection.getInstance(),
            TimelineContentSelection.getInstance()};

    public SlideTimelineContentDragAction(final TimelineWidget2 widget,
                                          final NoteSelection insertionModelHolder) {
        super(widget, widget, insertionModelHolder);
    }

    @Override
    public SelectionKind[] getSelectionKinds() {
        return SELECTION_KINDS;
    }

    @Override
    protected void showPreviewInsertTime(final double insertTime) {
        // Called on press with the mouse-down time and on each drag step with the shifted origin.
        getWidget().getModel().showPreviewAt(insertTime);
    }

    @Override
    protected void hidePreviewInsertTime() {
        getWidget().getModel().hidePreview();
    }

    @Override
    public TimelineWidget2 getWidget() {
        // The cast holds because the only constructor takes a TimelineWidget2.
        return (TimelineWidget2) super.getWidget();
    }
}
