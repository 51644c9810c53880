package unnamed;

/**
 * Whether OpenGL errors are checked after each call, as set from the config file.
 */
public final class GlErrorFlags {

    private static boolean checkGlErrors;

    private GlErrorFlags() {
    }

    public static boolean isCheckGlErrors() {
        return checkGlErrors;
    }

    public static void setCheckGlErrors(boolean check) {
        checkGlErrors = check;
    }
}
