package unnamed;

/**
 * A modulation target that a reference has been resolved to; it is the locator of that target.
 */
public interface ResolvedTarget extends Locator {

    @Override
    ModulationTarget getTarget();

    /** The resolved form of a target found by other means, such as a model path. */
    static ResolvedTarget of(final ModulationTarget target) {
        return () -> target;
    }
}
