package unnamed;

/**
 * TODO
 */
public interface MessageSink {
}
