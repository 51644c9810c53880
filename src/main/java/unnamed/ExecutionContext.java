package unnamed;

/**
 * The callback a paste task runs with; it hears when the paste is done (see BaseTask).
 */
public interface ExecutionContext extends ResultCallback {
}
