package unnamed;

/**
 * A node that is scheduled to run.
 */
public interface ScheduledNode {
}
