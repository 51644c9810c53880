/*
 * Changes the curvature of a set of automation curve events by dragging vertically. The
 * constructor takes a snapshot of each event's starting curvature. Each drag event then sets every
 * curvature from its snapshot plus the total drag, clamped to -1..1. While the gesture runs, the
 * widget is handed the events to highlight, and it is cleared again on close.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractDragInteraction;
import unnamed.AutomationLane;
import unnamed.CurveEvent;
import unnamed.DragEvent;
import unnamed.GestureStartEvent;

/**
 * Bends automation segments by a vertical drag: dragging up raises the curvature of each edited
 * event, dragging down lowers it, within -1 to 1. The widget highlights the edited events meanwhile.
 */
public class CurveInteraction extends AbstractDragInteraction {
    /** Pixels of drag that change the curvature by 1. */
    private static final double PIXELS_PER_UNIT = 100.0;

    private final AutomationLaneBase widget;
    private final AutomationLane lane;
    private final CurveEvent pickedEvent;
    /**
     * Only CurveEvent entries of the given list are kept; any other object in it is dropped.
     */
    private final List events = new ArrayList();
    private final double[] startCurvatures;
    private final DoublePoint point;
    private final double value;

    public CurveInteraction(AutomationLaneBase widget, AutomationLane lane, CurveEvent pickedEvent, List events,
        DoublePoint point, double value) {
        this.widget = widget;
        this.lane = lane;
        this.pickedEvent = pickedEvent;
        for (Object e : events) {
            if (e instanceof CurveEvent) {
                this.events.add(e);
            }
        }
        // startCurvatures[i] belongs to the events.get(i) entry, so the two must be filled in this
        // same order.
        this.startCurvatures = new double[this.events.size()];
        for (int i = 0; i < startCurvatures.length; i++) {
            startCurvatures[i] = ((CurveEvent) this.events.get(i)).getCurvature();
        }
        this.point = point;
        this.value = value;
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public void onDragEvent(DragEvent dragEvent) {
        // The total drag is applied to the starting values rather than added step by step, so
        // curvatures do not drift: with a start of 0.2, accumulated Y -50 gives 0.7, and -150
        // gives 1.7, clamped to 1.0.
        final double delta = -getAccumulatedY() / PIXELS_PER_UNIT;
        for (int i = 0; i < startCurvatures.length; i++) {
            ((CurveEvent) events.get(i)).setCurvature(Math.max(-1.0, Math.min(1.0, startCurvatures[i] + delta)));
        }
    }

    @Override
    public void onGesture(GestureStartEvent gestureEvent) {
        widget.setEventList(events);
    }

    @Override
    public void close() {
        // Ends the highlighting before the base close runs.
        widget.clearEventList();
        super.close();
    }
}
