package unnamed;

/**
 * The outcome of routing rules for a context.
 */
public interface RoutingOutcome {
}
