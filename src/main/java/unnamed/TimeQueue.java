package unnamed;

/**
 * Pixel positions of times taken one at a time, lowest first.
 */
public interface TimeQueue {
    boolean isEmpty();

    /** Takes the lowest position out; null when there is none. */
    Long poll();
}
