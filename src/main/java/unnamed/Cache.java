package unnamed;

/**
 * A store of analysis data that keeps recent entries in memory and writes them out when flushed.
 */
public interface Cache extends Store {

    /** Writes out the entries changed since the last flush. */
    void flush();
}
