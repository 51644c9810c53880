package unnamed;

/**
 * A document that an engine session can play.
 */
public interface SessionDocument {
}
