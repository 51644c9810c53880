package unnamed;

/**
 * Marker for the context of an engine session that controllers and processors are made in.
 */
public interface SessionContext {
}
