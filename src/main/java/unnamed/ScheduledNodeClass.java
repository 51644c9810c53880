package unnamed;

/**
 * Class of the scheduled nodes.
 */
public interface ScheduledNodeClass {
}
