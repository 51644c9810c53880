package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Finds the devices of a given kind in a device and below it.
 */
public final class DeviceFinder {
    private DeviceFinder() {
    }

    /** The root, when it is of the type and the filter (if any) accepts it, then its descendants. */
    public static <T> List<T> findDevices(final Object root, final Class<T> type, final Predicate filter) {
        final List<T> found = new ArrayList<>();
        if (type.isInstance(root) && (filter == null || filter.test(root))) {
            found.add(type.cast(root));
        }
        ObjectTree.findDescendants(root, type, filter).forEach(found::add);
        return found;
    }
}
