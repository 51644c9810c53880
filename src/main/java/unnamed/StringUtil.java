package unnamed;

/**
 * Looks up the user interface's texts by key.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String getString(final String key) {
        return AppContext.getString(key);
    }
}
