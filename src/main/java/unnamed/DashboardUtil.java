package unnamed;

/**
 * The dashboard's shared state: whether it was left on a page other than its first.
 */
public final class DashboardUtil {

    private static String page;

    private DashboardUtil() {
    }

    /** The dashboard opens on its first page again. */
    public static void reset() {
        page = null;
    }
}
