package unnamed;

/**
 * What a resolvable resolves its value within: the values collected so far.
 */
public interface ResolveContext {

    ResolveCollector getCollector();
}
