package unnamed;

/**
 * A timed object, as the timeline code reads it.
 */
public interface TimedObject {
}
