package unnamed;

/**
 * Where automation lives: the object (parameter, track or device) whose values a lane or a clip
 * automates.
 */
public class Locator {

    private final Object target;

    protected Locator(final Object target) {
        this.target = target;
    }

    /** The locator of an object. */
    public static Locator of(final Object target) {
        return new Locator(target);
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Locator && ((Locator) other).target == target;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target);
    }
}
