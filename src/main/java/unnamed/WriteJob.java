package unnamed;

/**
 * Marker for jobs that write files and report their steps to a message sink.
 */
public interface WriteJob {
}
