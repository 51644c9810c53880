package unnamed;

/**
 * A size that follows the content's natural size.
 */
public final class AutoSize {

    private static final AutoSize INSTANCE = new AutoSize();

    private AutoSize() {
    }

    public static AutoSize get() {
        return INSTANCE;
    }
}
