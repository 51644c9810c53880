package unnamed;

/**
 * A holder that the lanes of a document load into.
 */
public interface LaneHolder {
}
