package unnamed;

import java.util.Comparator;

/**
 * The order events of all lanes are merged in: by time, then by lane index.
 */
public class EventSortOrder implements Comparator {
    @Override
    public int compare(final Object a, final Object b) {
        final ClipElement first = (ClipElement) a;
        final ClipElement second = (ClipElement) b;
        final int byTime = Double.compare(first.getTime(), second.getTime());
        return byTime != 0 ? byTime : Integer.compare(first.getIndex(), second.getIndex());
    }
}
