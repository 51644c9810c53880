package unnamed;

/**
 * The state a spread starts from when nothing has been read into it.
 */
public final class DefaultState {

    private DefaultState() {
    }

    public static DefaultState create() {
        return new DefaultState();
    }
}
