package unnamed;

import java.util.Objects;

/**
 * A filter of the library browser's items, made from a condition; filters with equal conditions
 * are equal.
 */
public class Filter implements GroupOrder {

    private final FilterCondition condition;

    public Filter(final FilterCondition condition) {
        this.condition = condition;
    }

    public FilterCondition getCondition() {
        return condition;
    }

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(condition, ((Filter) o).condition);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(condition);
    }

    @Override
    public String toString() {
        return "filter(" + condition + ")";
    }
}
