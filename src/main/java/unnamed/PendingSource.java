package unnamed;

/**
 * A source holding changes that are applied when it is flushed.
 */
public interface PendingSource {

    void flush();
}
