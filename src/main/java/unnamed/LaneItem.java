package unnamed;

/**
 * TODO
 */
public class LaneItem {
}
