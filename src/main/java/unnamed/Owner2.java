package unnamed;

/**
 * The owner of background tasks, caches and pools: the application, or a project. What it owns
 * lives no longer than the owner, so tasks and caches ask whether it is disposed.
 */
public interface Owner2 {

    boolean isDisposed();
}
