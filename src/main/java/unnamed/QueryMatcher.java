package unnamed;

/**
 * A parsed query filter that items are matched against.
 */
public interface QueryMatcher {
}
