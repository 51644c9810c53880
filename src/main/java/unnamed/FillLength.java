package unnamed;

/**
 * A length that takes all the room there is.
 */
public final class FillLength implements SizePolicy {
    private static final FillLength INSTANCE = new FillLength();

    private FillLength() {
    }

    public static FillLength create() {
        return INSTANCE;
    }

    @Override
    public long size(final long available, final long preferred) {
        return available;
    }
}
