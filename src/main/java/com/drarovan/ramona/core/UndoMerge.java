package com.drarovan.ramona.core;

/**
 * Lets successive undo steps on one target merge into one when they follow each other within the
 * given number of milliseconds, so that dragging a value leaves a single step.
 */
public class UndoMerge {

    private final Object target;
    private final int windowMillis;

    public UndoMerge(Object target, int windowMillis) {
        this.target = target;
        this.windowMillis = windowMillis;
    }

    public Object getTarget() {
        return target;
    }

    public int getWindowMillis() {
        return windowMillis;
    }

}
