package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractDragInteraction;
import unnamed.Interaction;

/**
 * Drag over the keyboard that plays the keys it passes; the keyboard is repainted as the pointer
 * moves so the played key shows.
 */
final class KeyboardPlayInteraction extends AbstractDragInteraction implements Interaction {
    final PianoKeyboardWidget keyboard;

    KeyboardPlayInteraction(PianoKeyboardWidget keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    protected void onMove(double x, double y) {
        keyboard.repaint();
    }
}
