package unnamed;

/**
 * Tasks that do nothing: they run no work and, as filter nodes, accept no file. Returned where a
 * caller asks for a task but there is nothing to do; each call gives a fresh one, since a task is
 * started at most once.
 */
final class Tasks {

    private Tasks() {
    }

    static Task none() {
        return new Task() {
        };
    }

    /** Same as {@link #none()}: an empty evaluation yields no work. */
    static Task empty() {
        return none();
    }
}
