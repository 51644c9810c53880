package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractDragInteraction;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureStartEvent;
import unnamed.Interaction;

/**
 * Drag over the keyboard that plays the keys it passes: the press plays the key under the pointer,
 * a move plays the key it comes to, and the release stops the key played; the keyboard is
 * repainted as the pointer moves so the played key shows.
 */
final class KeyboardPlayInteraction extends AbstractDragInteraction implements Interaction {
    final PianoKeyboardWidget keyboard;

    KeyboardPlayInteraction(PianoKeyboardWidget keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onGesture(final GestureStartEvent press) {
        play(press.getY());
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public void onDragEvent(final DragEvent drag) {
        play(drag.getY());
        onMove(drag.getX(), drag.getY());
    }

    @Override
    public void onGestureEnd(final GestureEndEvent end) {
        keyboard.clearHighlight();
        super.onGestureEnd(end);
    }

    @Override
    protected void onMove(double x, double y) {
        keyboard.repaint();
    }

    /** Plays the key at y (a key of the keyboard, 0 to 127). */
    private void play(final double y) {
        keyboard.highlightKey((int) Math.max(0, Math.min(127, Math.floor(keyboard.screenToKey((float) y)))));
    }
}
