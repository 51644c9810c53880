package unnamed;

/**
 * TODO
 */
public abstract class TrackerBase {
}
