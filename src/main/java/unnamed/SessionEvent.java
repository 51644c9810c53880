package unnamed;

/**
 * An event that a note session delivers for one of its sources.
 */
public interface SessionEvent {
}
