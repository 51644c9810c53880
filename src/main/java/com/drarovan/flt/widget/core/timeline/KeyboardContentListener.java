package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;

/**
 * Repaints the keyboard when the content it shows changes.
 */
final class KeyboardContentListener implements EventListener {
    final PianoKeyboardWidget owner;

    KeyboardContentListener(PianoKeyboardWidget owner) {
        this.owner = owner;
    }

    @Override
    public void eventOccurred(Object event) {
        this.owner.repaint();
    }
}
