package unnamed;

/**
 * A length in pixels, such as the width a widget asks for.
 */
public class Length implements SizePolicy {
    private final long value;

    public Length(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** This length, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value;
    }
}
