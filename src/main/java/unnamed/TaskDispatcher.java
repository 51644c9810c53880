package unnamed;

/**
 * Hands queued tasks on to whatever runs them.
 */
public abstract class TaskDispatcher {
    protected abstract void dispatch(Object task);
}
