package unnamed;

import java.util.Objects;

/**
 * A filter of the library browser's items that keeps the items whose file ids are in a set
 * (the sources a project collected), less the ids of a second set, and that also meet its
 * condition.
 */
public class SourceSetFilter extends Filter {

    private final IdSet includedIds;
    private final IdSet excludedIds;
    private final String name;

    /**
     * @param includedIds the ids of the items kept
     * @param excludedIds the ids left out even when included, or null for none
     * @param condition the condition the kept items must also meet
     * @param name the name the filter is shown under, "" for none
     */
    public SourceSetFilter(final IdSet includedIds, final IdSet excludedIds, final FilterCondition condition,
        final String name) {
        super(condition);
        this.includedIds = includedIds;
        this.excludedIds = excludedIds;
        this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
        if (!super.equals(o)) {
            return false;
        }
        final SourceSetFilter other = (SourceSetFilter) o;
        return Objects.equals(includedIds, other.includedIds) && Objects.equals(excludedIds, other.excludedIds)
            && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), includedIds, excludedIds, name);
    }

    @Override
    public String toString() {
        return "sources(" + name + ", " + (includedIds == null ? 0 : includedIds.size()) + " ids, " + super.toString() + ")";
    }
}
