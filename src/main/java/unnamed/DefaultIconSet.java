package unnamed;

/**
 * The icon set the application shows by default: the one set that rows draw their item icons from
 * unless they are given another.
 */
public final class DefaultIconSet {

    private static final DefaultIconSet INSTANCE = new DefaultIconSet();

    private DefaultIconSet() {
    }

    public static DefaultIconSet getInstance() {
        return INSTANCE;
    }
}
