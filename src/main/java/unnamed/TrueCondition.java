package unnamed;

/**
 * The condition that always holds; filtering with it lets every result through.
 */
public final class TrueCondition implements Condition {

    private static final TrueCondition INSTANCE = new TrueCondition();

    private TrueCondition() {
    }

    public static TrueCondition getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean accepts(final Object item) {
        return true;
    }
}
