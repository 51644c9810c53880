package unnamed;

/**
 * The search index that a relevance is computed in.
 */
interface IndexContext extends ValueContext {
}
