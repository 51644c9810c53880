package unnamed;

/**
 * How a shown value follows the stored one.
 */
public enum Curve {
    /** The shown value is the stored value. */
    LINEAR;

    /** The shown value of a stored one. */
    public double toDisplay(final double value) {
        return value;
    }

    /** The stored value of a shown one. */
    public double fromDisplay(final double shown) {
        return shown;
    }
}
