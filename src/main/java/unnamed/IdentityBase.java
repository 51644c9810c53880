package unnamed;

/**
 * An identity that matches others by key and weighs the match.
 */
public abstract class IdentityBase implements DeviceType {
    /** The key compared by matches. */
    protected int key;

    protected abstract boolean matches(DeviceType other);

    public abstract double getWeight();

    public int getKey() {
        return this.key;
    }
}
