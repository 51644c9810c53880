package unnamed;

/**
 * A length in pixels, such as the width a widget asks for.
 */
public class Length {
    private final long value;

    public Length(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
