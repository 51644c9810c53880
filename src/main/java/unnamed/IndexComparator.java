/*
 * Orders nodes by their position in a given list, so sorting reproduces that list's order. The
 * stored track is not read when comparing.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

class IndexComparator implements Comparator {
    IndexComparator(final TrackType track, final List order) {
        this.track = track;
        this.order = order;
    }

    public int compare(final Object o1, final Object o2) {
        return compareByIndex((TypedNode)o1, (TypedNode)o2);
    }

    public int compareByIndex(final TypedNode n1, final TypedNode n2) {
        final int id1 = order.indexOf(n1);
        final int id2 = order.indexOf(n2);
        // A node absent from order gets index -1, so it sorts before every node that is present.
        // For example, indices 3 and 1 give 2, which puts the first node after the second.
        return id1 - id2;
    }

    final List order;
    final TrackType track;
}
