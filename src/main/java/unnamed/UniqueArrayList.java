/*
 * Keeps insertion order like an ArrayList. Its add methods check for a null or already present
 * element only when assertions are enabled; with assertions off, these calls behave as on a plain
 * ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * A list that is also a set: nulls and duplicates are rejected by assertions.
 */
public class UniqueArrayList extends ArrayList
    implements Set
{
    @Override
    public boolean add(final Object item) {
        assert UtilChecks.requireThird(item != null);
        // contains scans the whole list, so each checked add takes time linear in the list's size.
        assert UtilChecks.requireThird(!this.contains(item));
        return super.add(item);
    }

    @Override
    public void add(final int idx, final Object item) {
        assert UtilChecks.requireThird(item != null);
        assert UtilChecks.requireThird(!this.contains(item));
        super.add(idx, item);
    }

    @Override
    public boolean addAll(final Collection items) {
        // The incoming items are checked against elements already in the list, not against each
        // other.
        assert UtilChecks.requireThird(!this.containsAny(items));
        assert UtilChecks.requireThird(!this.containsNull(items));
        return super.addAll(items);
    }

    @Override
    public boolean addAll(final int idx, final Collection items) {
        assert UtilChecks.requireThird(!this.containsAny(items));
        assert UtilChecks.requireThird(!this.containsNull(items));
        return super.addAll(idx, items);
    }

    /**
     * Returns true at the first item already present; an empty collection gives false.
     */
    public boolean containsAny(final Collection items) {
        for (final Object item : items) {
            if (this.contains(item)) {
                return true;
            }
        }
        return false;
    }

    private boolean containsNull(final Collection items) {
        for (final Object item : items) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }
}
