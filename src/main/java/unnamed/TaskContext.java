package unnamed;

/**
 * What a task that checks something runs in: the flags it checks against.
 */
public interface TaskContext extends VisibilityContext {
}
