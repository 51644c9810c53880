/*
 * Holds a non-negative millisecond duration as an immutable value, equal to another only when
 * their numbers match.
 */
package unnamed;

/**
 * A duration in milliseconds.
 */
public final class Millis {
    private final long value;

    public Millis(final long value) {
        // Zero is allowed and any negative value is refused, so getValue is never below zero.
        if (value < 0) {
            throw new IllegalArgumentException("negative duration " + value);
        }
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Millis && ((Millis) o).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // For example, 250 prints as "250 ms".
        return this.value + " ms";
    }
}
