package unnamed;

/**
 * An event copy, as the timeline code reads it.
 */
public interface EventCopy {
}
