package unnamed;

/**
 * A resolvable that binds a control surface event: it adds what it resolves to a collector.
 */
public interface ResolvableBinding extends Resolvable {

    void collect(ResolveCollector collector);
}
