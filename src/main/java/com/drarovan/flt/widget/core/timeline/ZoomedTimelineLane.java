/*
 * Builds a lane container for a page whose lanes are automation lane widgets, each eight times the
 * default lane height. The factory binds the page, editor and matrix, builds the lanes and calls
 * completeInit before returning.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.PageModel;
import unnamed.LaneModel;
import unnamed.AutomationLaneModel;
import unnamed.Component;
import unnamed.Assertions3;
import unnamed.TimelineEditor;
import unnamed.LaneMatrix;

public class ZoomedTimelineLane extends AbstractLaneContainer {
    public static ZoomedTimelineLane create(final PageModel page, final TimelineEditor editor, final LaneMatrix matrix, final boolean owner) {
        final ZoomedTimelineLane widget = new ZoomedTimelineLane();
        widget.initialize(page, editor, matrix, owner);
        widget.completeInit();
        assert Assertions3.verify(widget.isConstructed());
        return widget;
    }

    protected ZoomedTimelineLane() {
    }

    protected final void initialize(final PageModel page, final TimelineEditor editor, final LaneMatrix matrix, final boolean owner) {
        // buildLanes runs only after bind, and the fourth bind argument is fixed to false.
        super.bind(page, editor, matrix, false, owner);
        this.buildLanes();
    }

    @Override
    public double getLaneHeight(final double defaultSize) {
        // Example: a default size of 20 gives 160.
        return defaultSize * 8.0;
    }

    @Override
    protected Component createLane(final LaneModel matrix) {
        // Each lane model must be an AutomationLaneModel; any other model fails the cast with a
        // ClassCastException.
        return AutomationLaneWidget2.create((AutomationLaneModel) matrix);
    }
}
