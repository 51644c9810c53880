package unnamed;

/**
 * A motion, as the timeline code reads it.
 */
public interface Motion {
}
