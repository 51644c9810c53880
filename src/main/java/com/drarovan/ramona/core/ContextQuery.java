package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Queries over the objects of a context.
 */
public final class ContextQuery {

    private ContextQuery() {
    }

    /**
     * The objects of the type that the context provides, which pass the filter when one is given.
     */
    public static List findAll(final Context2 context, final Class type, final Predicate filter) {
        final List result = new ArrayList();
        final Object facet = context.getFacet(type);
        if (facet != null && (filter == null || filter.test(facet))) {
            result.add(facet);
        }
        return result;
    }
}
