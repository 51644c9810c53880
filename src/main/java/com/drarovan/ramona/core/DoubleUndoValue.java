package com.drarovan.ramona.core;

/**
 * The value a double had before an edit, kept to undo it; edits within mergeMillis of each other
 * are undone as one.
 */
public final class DoubleUndoValue {

    private final double value;
    private final int mergeMillis;

    public DoubleUndoValue(final double value, final int mergeMillis) {
        this.value = value;
        this.mergeMillis = mergeMillis;
    }

    public double getValue() {
        return value;
    }

    public int getMergeMillis() {
        return mergeMillis;
    }
}
