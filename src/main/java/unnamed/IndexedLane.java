package unnamed;

/**
 * TODO
 */
public interface IndexedLane {
}
