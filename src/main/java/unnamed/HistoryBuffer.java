package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The last entries the application recorded, at most a fixed number; the oldest goes first.
 */
public class HistoryBuffer {

    private final Owner2 owner;
    private final int capacity;
    private final Deque entries = new ArrayDeque();

    public HistoryBuffer(Owner2 owner, int capacity) {
        assert Assert.check(capacity > 0);
        this.owner = owner;
        this.capacity = capacity;
    }

    public synchronized void add(Object entry) {
        if (entries.size() == capacity) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }
}
