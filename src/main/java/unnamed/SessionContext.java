package unnamed;

/**
 * TODO
 */
public interface SessionContext {
}
