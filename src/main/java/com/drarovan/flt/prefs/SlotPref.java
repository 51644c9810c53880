package com.drarovan.flt.prefs;

import unnamed.MainWindow;
import unnamed.SlotDescriptor;

/**
 * The saved placement of one window in a slot layout: the slot it goes to (-1 for its own index),
 * its margins within the slot, and whether it was in its own mode or maximized.
 */
public final class SlotPref {

    private final Object slot;
    private final int targetIndex;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final boolean mode;
    private final boolean maximized;

    public SlotPref(final Object slot, final int targetIndex, final int left, final int top, final int right,
            final int bottom, final boolean mode, final boolean maximized) {
        this.slot = slot;
        this.targetIndex = targetIndex;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.mode = mode;
        this.maximized = maximized;
    }

    /** The placement of window as it is now: in its slot, with no margins. */
    public static SlotPref create(final MainWindow window) {
        return new SlotPref(window.getSlot(), -1, 0, 0, 0, 0, false, false);
    }

    public int getTargetIndex() {
        return targetIndex;
    }

    /** Whether the margins were saved for this slot. */
    public boolean matches(final SlotDescriptor descriptor) {
        return slot == descriptor;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public boolean hasMode() {
        return mode;
    }

    public boolean isMaximized() {
        return maximized;
    }
}
