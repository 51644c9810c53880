package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipboardContent;
import unnamed.Controllable;

/**
 * How the time position of a timeline widget follows a drag or a held key: it ranges over the
 * time the widget shows, moves at most one widget width a second, and snaps to the widget's grid.
 */
final class TimelineScale implements Controllable {
    /** Milliseconds before a held key repeats, and between repeats. */
    private static final long INITIAL_DELAY = 500L;
    private static final long PERIOD = 50L;

    final TimelineWidget2 owner;

    TimelineScale(TimelineWidget2 owner) {
        this.owner = owner;
    }

    @Override
    public double getMinimum() {
        return owner.xToTime(0.0);
    }

    @Override
    public double getMaximum() {
        return owner.xToTime(owner.getWidth());
    }

    @Override
    public double maxSpeed() {
        return getMaximum() - getMinimum();
    }

    /**
     * Speeding up by the maximum speed each second, the speed reached over the distance.
     */
    @Override
    public double limitAcceleration(double start, double end, double required) {
        return Math.min(required, Math.sqrt(2.0 * maxSpeed() * Math.abs(end - start)));
    }

    @Override
    public long quantize(long position) {
        return Math.round(owner.getSnapGrid().snapToGrid(position));
    }

    @Override
    public long getInitialDelay() {
        return INITIAL_DELAY;
    }

    @Override
    public long getPeriod() {
        return PERIOD;
    }

    /**
     * A time scale holds no automation, so there is none to apply.
     */
    @Override
    public boolean applyAutomation(ClipboardContent clipboard) {
        return false;
    }
}
