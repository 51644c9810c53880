package unnamed;

/**
 * TODO
 */
public interface LaneAddress {
}
