/*
 * Keeps pixel positions in a TreeSet, so a repeated position is stored once and poll removes the
 * lowest, letting callers drain them in rising order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Sorted set of pixel positions of times, without repeats.
 */
public class TimeSet implements TimeQueue {
    private final TreeSet<Long> pixels = new TreeSet<>();

    public TimeSet() {
    }

    public TimeSet(Collection<Long> pixels) {
        this.pixels.addAll(pixels);
    }

    public void add(long pixel) {
        pixels.add(pixel);
    }

    public void clear() {
        pixels.clear();
    }

    /**
     * The positions in rising order.
     */
    public Iterator<Long> pixelIterator() {
        return pixels.iterator();
    }

    public Collection<Long> toCollection() {
        // A copy, so later changes to the set do not show in it.
        return new ArrayList<>(pixels);
    }

    @Override
    public boolean isEmpty() {
        return pixels.isEmpty();
    }

    @Override
    public Long poll() {
        // Null once the set is empty.
        return pixels.pollFirst();
    }
}
