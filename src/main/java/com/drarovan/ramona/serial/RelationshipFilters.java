package com.drarovan.ramona.serial;

import java.util.function.Predicate;

/**
 * Decides which items of a relationship are written.
 */
public class RelationshipFilters {
    /** Writes every item. */
    public static final RelationshipFilters DEFAULT = new RelationshipFilters(item -> true);

    private final Predicate filter;

    public RelationshipFilters(final Predicate filter) {
        this.filter = filter;
    }

    public boolean accepts(final Object item) {
        return this.filter.test(item);
    }
}
