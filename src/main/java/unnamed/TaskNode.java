package unnamed;

/**
 * A node that runs as a task.
 */
public interface TaskNode {
}
