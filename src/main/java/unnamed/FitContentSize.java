package unnamed;

/**
 * A size rule that keeps a component at the size of its content, however much room there is.
 */
public final class FitContentSize implements SizePolicy {
    private static final FitContentSize INSTANCE = new FitContentSize();

    private FitContentSize() {
    }

    public static FitContentSize instance() {
        return INSTANCE;
    }

    @Override
    public long size(long available, long preferred) {
        return preferred;
    }
}
