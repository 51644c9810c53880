package com.drarovan.flt.widget.core.timeline;

import unnamed.SnapSettings;

/**
 * Moves the snap grid to its previous subdivision when run.
 */
final class PrevSubdivisionHandler implements Runnable {
    final SnapSettings target;

    PrevSubdivisionHandler(SnapSettings target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.previousSubdivision();
    }
}
