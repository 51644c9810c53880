package unnamed;

/**
 * The range a parameter's values are mapped in: the parameter's index and its default value.
 */
public final class BoundsRect implements SourceMap {
    private final int index;
    private final double defaultValue;

    private BoundsRect(final int index, final double defaultValue) {
        this.index = index;
        this.defaultValue = defaultValue;
    }

    public static BoundsRect create(final int index, final double defaultValue) {
        return new BoundsRect(index, defaultValue);
    }

    public int getIndex() {
        return this.index;
    }

    public double getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof BoundsRect && ((BoundsRect) o).index == this.index
            && Double.compare(((BoundsRect) o).defaultValue, this.defaultValue) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * this.index + Double.hashCode(this.defaultValue);
    }

    /** Names the mapped parameter under the given group: its index and default value. */
    @Override
    public String createDescriptor(final com.drarovan.ramona.core.Group parent) {
        final String range = "param" + this.index + "=" + this.defaultValue;
        return parent == null ? range : parent + "/" + range;
    }

    /** Two maps agree when they map the same parameter. */
    @Override
    public boolean isCompatibleWith(final Describable other) {
        return other instanceof BoundsRect && ((BoundsRect) other).index == this.index;
    }
}
