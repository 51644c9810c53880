package unnamed;

/**
 * A value observer, as the timeline code reads it.
 */
public interface ValueObserver {
}
