package unnamed;

/**
 * Holds the lanes of a note container.
 */
public interface LaneStore {
}
