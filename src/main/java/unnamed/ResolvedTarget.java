package unnamed;

/**
 * A modulation target that a reference has been resolved to.
 */
public interface ResolvedTarget {

    ModulationTarget getTarget();

    /** The resolved form of a target found by other means, such as a model path. */
    static ResolvedTarget of(final ModulationTarget target) {
        return () -> target;
    }
}
