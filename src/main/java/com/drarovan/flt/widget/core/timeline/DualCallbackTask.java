/*
 * Carries a position and an additive flag to up to two callbacks. When run, it applies them first
 * to the PositionTarget and then to the PositionFollower.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.PositionTarget;
import unnamed.PositionFollower;

class DualCallbackTask implements Runnable {
    DualCallbackTask(final Brush owner, final PositionTarget callbackOne, final double posX, final double posY, final boolean additive, final PositionFollower callbackTwo) {
        this.owner = owner;
        this.firstTask = callbackOne;
        this.posX = posX;
        this.posY = posY;
        this.additive = additive;
        this.secondTask = callbackTwo;
    }

    @Override
    public void run() {
        // A null or disabled callback is skipped without affecting the other one, so either can
        // run alone.
        if (this.firstTask != null && this.firstTask.isEnabled() == true) {
            this.firstTask.apply(this.posX, this.posY, this.additive);
        }
        if (this.secondTask != null && this.secondTask.isEnabled() == true) {
            this.secondTask.apply(this.posX, this.posY, this.additive);
        }
    }


    final PositionTarget firstTask;
    final double posX;
    final double posY;
    final boolean additive;
    final PositionFollower secondTask;
    final Brush owner;
}
