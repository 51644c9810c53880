package unnamed;

/**
 * An int value carried as the first value of a change event, such as the index an action chose.
 */
public final class IntValueWrapper {

    private final int value;

    public IntValueWrapper(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof IntValueWrapper && ((IntValueWrapper) o).value == value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
