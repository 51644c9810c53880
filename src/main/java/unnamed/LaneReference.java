package unnamed;

/**
 * TODO
 */
public interface LaneReference {
}
