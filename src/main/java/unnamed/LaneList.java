package unnamed;

/**
 * TODO
 */
public class LaneList {
}
