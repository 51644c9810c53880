package unnamed;

/**
 * How a display shows a value as text.
 */
public final class Formats {
    private static final Formats STANDARD = new Formats();

    private Formats() {
    }

    /** The value's own text. */
    public static Formats standard() {
        return STANDARD;
    }

    public String format(final Object value) {
        return value == null ? "" : value.toString();
    }
}
