package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Finds the objects of a type among an object and the groups it is attached in, nearest first.
 */
public final class ModelTraversal {

    private ModelTraversal() {
    }

    /**
     * The object and its ancestors that are of the type and pass the filter (all when null).
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> find(Group start, Class<T> type, Predicate<T> filter) {
        final List<T> found = new ArrayList<>();
        for (Group g = start; g != null; g = g.getParent()) {
            if (type.isInstance(g) && (filter == null || filter.test((T) g))) {
                found.add((T) g);
            }
        }
        return found;
    }

    public static <T> void forEach(Group start, Class<T> type, Predicate<T> filter, Consumer<T> action) {
        find(start, type, filter).forEach(action);
    }
}
