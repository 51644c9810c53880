package unnamed;

/**
 * Class of the task nodes.
 */
public interface TaskNodeClass {
}
