package com.drarovan.flt.widget.core.timeline;

import unnamed.SnapSettings;

/**
 * Halves the size of the snap grid when run.
 */
final class HalfGridHandler implements Runnable {
    final SnapSettings target;

    HalfGridHandler(SnapSettings target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.halveGrid();
    }
}
