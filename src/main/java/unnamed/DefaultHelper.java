package unnamed;

/**
 * The undo helper note selectors use when they need nothing of their own; it keeps no state, so
 * one instance serves all.
 */
public final class DefaultHelper implements UndoHelper {
    private static final DefaultHelper INSTANCE = new DefaultHelper();

    private DefaultHelper() {
    }

    public static DefaultHelper create() {
        return INSTANCE;
    }
}
