package com.drarovan.flt.widget.core.timeline;

import unnamed.BooleanValue2;

/**
 * Repaints the time signature widget when the value it listens to changes.
 */
final class TimeSignatureChangeListener implements BooleanValue2 {
    final TimeSignatureWidget owner;

    TimeSignatureChangeListener(TimeSignatureWidget owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(boolean value) {
        this.owner.repaint();
    }
}
