package com.drarovan.ramona.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Knows the elements made by copying, so that later lookups find them.
 */
public final class ElementRegistry {
    private static final Set<Object> elements = Collections.newSetFromMap(
        Collections.synchronizedMap(new WeakHashMap<Object, Boolean>()));

    private ElementRegistry() {
    }

    public static void register(final Object element) {
        elements.add(element);
    }

    public static boolean isRegistered(final Object element) {
        return elements.contains(element);
    }
}
