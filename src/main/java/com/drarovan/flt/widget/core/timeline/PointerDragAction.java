package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.NamedDataItem;

import unnamed.InputModifiers;
import unnamed.GestureEvent;

/**
 * What a drag on a timeline does while the pointer moves: the cursor it shows and the change it
 * makes at each step.
 */
public abstract class PointerDragAction {

    /** The cursor shown at the point; null keeps the current one. */
    public NamedDataItem getCursor(double x, double y, InputModifiers modifiers) {
        return null;
    }

    /** Whether the action follows a drag at all. */
    public boolean isDraggable() {
        return false;
    }

    /** Makes the change for the pointer's position. */
    public abstract void onDrag(GestureEvent dragEvent);
}
