/*
 * Keeps one program-wide set of pinned parameters compared by identity, so two equal but distinct
 * parameter objects are pinned separately.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import unnamed.TrackedParameter;

/**
 * The parameters that the user pinned, so that they stay in view.
 */
public final class PinnedParameters {
    private static final Set pinned = Collections.newSetFromMap(new IdentityHashMap());

    private PinnedParameters() {
    }

    public static boolean contains(final Object parameter) {
        return pinned.contains(parameter);
    }

    /**
     * add takes a TrackedParameter while contains and remove accept any object. A second add of
     * the same object leaves the set unchanged.
     */
    public static void add(final TrackedParameter parameter) {
        pinned.add(parameter);
    }

    public static void remove(final Object parameter) {
        pinned.remove(parameter);
    }
}
