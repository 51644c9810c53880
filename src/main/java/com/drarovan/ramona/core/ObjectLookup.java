package com.drarovan.ramona.core;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Finds an object of a container by its id: a map is looked up by key, any other collection is
 * searched for the first element whose id (its getId() or getKey()) equals the one given.
 */
public final class ObjectLookup {

    private ObjectLookup() {
    }

    /**
     * The element with the given id, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T find(Object container, Object id) {
        return (T) findFirst(container, id);
    }

    public static Object findFirst(Object container, Object id) {
        if (container == null || id == null)
            return null;
        if (container instanceof Map)
            return ((Map) container).get(id);
        if (container instanceof Iterable) {
            for (Object element : (Iterable) container) {
                if (id.equals(idOf(element)))
                    return element;
            }
        }
        return null;
    }

    private static Object idOf(Object element) {
        if (element == null)
            return null;
        for (String name : new String[] { "getId", "getKey" }) {
            try {
                final Method m = element.getClass().getMethod(name);
                return m.invoke(element);
            } catch (ReflectiveOperationException e) {
                // No such accessor: try the next one.
            }
        }
        return null;
    }
}
