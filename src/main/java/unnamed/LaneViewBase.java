package unnamed;

/**
 * TODO
 */
public abstract class LaneViewBase {
}
