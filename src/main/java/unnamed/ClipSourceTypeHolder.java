package unnamed;

/**
 * The application's one holder of the clip source types.
 */
public final class ClipSourceTypeHolder {

    private static final ClipSourceTypeHolder INSTANCE = new ClipSourceTypeHolder();

    private ClipSourceTypeHolder() {
    }

    public static ClipSourceTypeHolder getInstance() {
        return INSTANCE;
    }
}
