package unnamed;

/**
 * The context routing rules are applied in.
 */
public interface RoutingContext {
}
