/*
 * Holds a filter's comparison and value as an immutable pair whose equality and hash come from
 * both parts, so conditions built from equal parts match.
 */
package unnamed;

import java.util.Objects;

/**
 * A condition of a filter: a comparison with a value.
 */
public final class FilterCondition {

    private final Object comparison;
    private final Object value;

    FilterCondition(final Object comparison, final Object value) {
        this.comparison = comparison;
        this.value = value;
    }

    public Object getComparison() {
        return comparison;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        // Either part may be null; Objects.equals counts two nulls as equal, and instanceof rules
        // out null arguments.
        return o instanceof FilterCondition && Objects.equals(comparison, ((FilterCondition) o).comparison)
            && Objects.equals(value, ((FilterCondition) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(comparison, value);
    }

    @Override
    public String toString() {
        // A null part prints as "null", so comparison null with value 5 gives "null 5".
        return comparison + " " + value;
    }
}
