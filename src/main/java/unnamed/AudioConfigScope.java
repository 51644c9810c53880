package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The audio configuration in force on this thread while an event is dispatched; scopes nest.
 */
public final class AudioConfigScope {

    private static final ThreadLocal<Deque<Object>> scopes = ThreadLocal.withInitial(ArrayDeque::new);

    private AudioConfigScope() {
    }

    public static void enter(Object config) {
        scopes.get().push(config);
    }

    public static void exit() {
        scopes.get().pop();
    }

    /** The innermost configuration entered on this thread, or null. */
    public static Object current() {
        return scopes.get().peek();
    }
}
