package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The scope that events raised on a thread belong to, such as the test running on it. Scopes nest
 * per thread: enter makes one the current scope until the matching exit.
 */
public class EventScope {

    private static final ThreadLocal<Deque<EventScope>> scopes = ThreadLocal.withInitial(ArrayDeque::new);

    private final EventScope parent;

    protected EventScope(EventScope parent) {
        this.parent = parent;
    }

    public EventScope getParent() {
        return parent;
    }

    /**
     * Where the failed checks raised in this scope are reported: the enclosing scope's reporter,
     * or the application's error log outside every scope.
     */
    public ErrorReporter getReporter() {
        return parent != null ? parent.getReporter() : ErrorReporter.INSTANCE;
    }

    /**
     * The innermost scope entered on this thread, or null.
     */
    public static EventScope current() {
        return scopes.get().peek();
    }

    public static void enter(EventScope scope) {
        scopes.get().push(scope);
    }

    public static void exit() {
        scopes.get().pop();
    }
}
