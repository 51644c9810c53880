package unnamed;

/**
 * Runs tasks later, on a thread of its own.
 */
public interface AsyncExecutor {

    void execute(Runnable task);
}
