package com.drarovan.ramona.serial;

import java.util.function.Predicate;

/**
 * Decides which properties of an object are written.
 */
public class PropertyFilters implements unnamed.LaneFilter {
    /** Writes every property. */
    public static final PropertyFilters DEFAULT = new PropertyFilters(property -> true);

    private final Predicate filter;

    public PropertyFilters(final Predicate filter) {
        this.filter = filter;
    }

    public boolean accepts(final Object property) {
        return this.filter.test(property);
    }
}
