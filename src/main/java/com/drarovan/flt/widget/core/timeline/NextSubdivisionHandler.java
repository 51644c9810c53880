package com.drarovan.flt.widget.core.timeline;

import unnamed.SnapSettings;

/**
 * Moves the snap grid to its next subdivision when run.
 */
final class NextSubdivisionHandler implements Runnable {
    final SnapSettings target;

    NextSubdivisionHandler(SnapSettings target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.nextSubdivision();
    }
}
