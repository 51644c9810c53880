package unnamed;

/**
 * Context of an insertion of time into an envelope.
 */
public interface InsertTimeContext {
}
