package unnamed;

/**
 * The context a query filter is parsed in.
 */
public interface QueryContext {
}
