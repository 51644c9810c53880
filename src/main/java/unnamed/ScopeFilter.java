package unnamed;

/**
 * A filter by the kind of device an entry's name asks for.
 */
public interface ScopeFilter {
}
