package unnamed;

/**
 * The plain locator: an object and how positions are placed along it. Two are equal when they
 * name the same object in the same mode.
 */
public class TargetLocator implements Locator {

    private final Object target;
    private final PositionMode mode;

    protected TargetLocator(final Object target, final PositionMode mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public PositionMode getPositionMode() {
        return mode;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof TargetLocator && ((TargetLocator) other).target == target && ((TargetLocator) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + mode.hashCode();
    }
}
