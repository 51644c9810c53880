package unnamed;

/**
 * A resolver whose items are the places of a device chain: what it resolves for a host is the
 * insertion point in that chain.
 */
public interface ChainResolver extends ValueResolver {
}
