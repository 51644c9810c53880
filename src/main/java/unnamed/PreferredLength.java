package unnamed;

/**
 * A length that is the widget's own preferred size, whatever room there is.
 */
public final class PreferredLength implements SizePolicy {
    private static final PreferredLength INSTANCE = new PreferredLength();

    private PreferredLength() {
    }

    public static PreferredLength create() {
        return INSTANCE;
    }

    @Override
    public long size(final long available, final long preferred) {
        return preferred;
    }
}
