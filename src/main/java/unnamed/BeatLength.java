package unnamed;

/**
 * A length counted in whole grid units (bars or beats, as the grid of its user says).
 */
public final class BeatLength {
    public BeatLength(final long units) {
        this.units = units;
    }

    public long getUnits() {
        return units;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof BeatLength && ((BeatLength) o).units == units;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(units);
    }

    @Override
    public String toString() {
        return Long.toString(units);
    }

    private final long units;
}
