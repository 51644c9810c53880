package unnamed;

/**
 * Keeps the stream sources that are open.
 */
public interface StreamOwner {

    void attach(StreamSource source);
}
