package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A group of modulation sources in a resource's source map, as the modulation table lists it: its
 * id, its name and the key it is sorted by.
 */
public class ModulationGroup extends Group {

    private final String id;
    private final String name;
    private final int sortKey;

    public ModulationGroup(final String id, final String name, final int sortKey) {
        this.id = id;
        this.name = name;
        this.sortKey = sortKey;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The key rows are sorted by, as text: the sort number, shifted to be non-negative and
     * zero-padded, so that text order is number order.
     */
    public String getSortKey() {
        return String.format("%010d", (long) sortKey - Integer.MIN_VALUE);
    }

    @Override
    public String toString() {
        return "ModulationGroup(" + id + ")";
    }
}
