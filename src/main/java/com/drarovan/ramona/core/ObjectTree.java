package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Walks the objects below an object of the model: the children that each branch lists, depth
 * first.
 */
public final class ObjectTree {
    /**
     * An object that has children in the tree.
     */
    public interface Branch {
        /** The object's children, in order. */
        Stream children();
    }

    private ObjectTree() {
    }

    /** True when none of the objects is attached to a parent. */
    public static boolean areDetached(final Collection objects) {
        for (final Object o : objects) {
            if (o instanceof Group && ((Group) o).getParent() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls the visitor with every descendant of root that is of the given type and that the
     * filter (when not null) accepts, depth first.
     */
    public static void visitDescendants(final Object root, final Class type, final Predicate filter, final Consumer visitor) {
        if (!(root instanceof Branch)) {
            return;
        }
        for (final Object child : (List) ((Branch) root).children().collect(java.util.stream.Collectors.toList())) {
            if (type.isInstance(child) && (filter == null || filter.test(child))) {
                visitor.accept(child);
            }
            visitDescendants(child, type, filter, visitor);
        }
    }

    /** The descendants of root that are of the given type and that the filter accepts. */
    public static <T> Stream<T> findDescendants(final Object root, final Class<T> type, final Predicate filter) {
        final List<T> found = new ArrayList<>();
        visitDescendants(root, type, filter, o -> found.add(type.cast(o)));
        return found.stream();
    }

    /** The position of the child among the children of the parent, or -1. */
    public static int indexOf(final Object parent, final Object child) {
        if (!(parent instanceof Branch)) {
            return -1;
        }
        return ((List) ((Branch) parent).children().collect(java.util.stream.Collectors.toList())).indexOf(child);
    }

    /** The child at the position among the children of the parent, or null. */
    public static Object childAt(final Object parent, final int index) {
        if (!(parent instanceof Branch) || index < 0) {
            return null;
        }
        final List children = (List) ((Branch) parent).children().collect(java.util.stream.Collectors.toList());
        return index < children.size() ? children.get(index) : null;
    }
}
