package unnamed;

/**
 * An amount of space around or between widgets, the same on every side.
 */
public final class Spacing {
    private static final Spacing NONE = new Spacing(0L);
    private static final Spacing STANDARD = new Spacing(3L);

    private final long amount;

    public Spacing(final long amount) {
        this.amount = amount;
    }

    public static Spacing none() {
        return NONE;
    }

    public static Spacing standard() {
        return STANDARD;
    }

    public static Spacing defaults() {
        return STANDARD;
    }

    public long getAmount() {
        return amount;
    }
}
