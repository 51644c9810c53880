package unnamed;

/**
 * Hears that the user asked to abort the running work.
 */
public interface AbortListener {
    void onAbort(Object event);
}
