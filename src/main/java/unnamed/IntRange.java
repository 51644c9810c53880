package unnamed;

/**
 * Integer bounds of a range.
 */
public interface IntRange extends com.drarovan.ramona.core.ModelObject {

    int getMinimum();

    int getMaximum();

    /** The closed range from minimum to maximum, starting at origin; an empty range ends below its minimum. */
    static IntRange of(final int minimum, final int maximum, final int origin) {
        return new IntRange() {
            @Override
            public int getMinimum() {
                return minimum;
            }

            @Override
            public int getMaximum() {
                return maximum;
            }

            @Override
            public String toString() {
                return minimum + ".." + maximum + " from " + origin;
            }
        };
    }
}
