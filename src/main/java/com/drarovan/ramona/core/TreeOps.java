package com.drarovan.ramona.core;

/**
 * Operations on the tree of model groups.
 */
public final class TreeOps {
    private TreeOps() {
    }

    /** The nearest group that holds both groups (or is one of them); null when they share none. */
    public static Group commonParent(final Group first, final Group second) {
        for (Group a = first; a != null; a = a.getParent()) {
            for (Group b = second; b != null; b = b.getParent()) {
                if (a == b) {
                    return a;
                }
            }
        }
        return null;
    }
}
