package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;

import unnamed.CueMarker;

/**
 * Opens the inline editor of a cue marker's name over its label when run.
 */
final class RenameCueMarkerAction implements Runnable {
    final ClipMarker owner;
    final CueMarker marker;
    final LongRectangle labelBounds;

    RenameCueMarkerAction(ClipMarker owner, CueMarker marker, LongRectangle labelBounds) {
        this.owner = owner;
        this.marker = marker;
        this.labelBounds = labelBounds;
    }

    @Override
    public void run() {
        this.owner.bindCueMarker(this.marker, this.labelBounds);
    }
}
