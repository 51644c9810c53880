package unnamed;

/**
 * Settings that come from the environment the application was started in. fileTypes names a file
 * of file types that replaces the built-in ones, for testing new types.
 */
public final class Env {

    private Env() {
    }

    public static boolean isOverride() {
        return getOverrideFile() != null;
    }

    public static String getOverrideFile() {
        final String value = System.getProperty("fileTypes");
        return value != null && !value.isEmpty() ? value : null;
    }
}
