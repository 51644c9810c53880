package unnamed;

/**
 * What a static node is, as its spec.
 */
public interface StaticNodeSpec {
}
