package unnamed;

/**
 * TODO
 */
public interface MatcherFactory {
}
