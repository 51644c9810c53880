package unnamed;

/**
 * Names of the icons shared by several views, in the form the icon setters take them.
 */
public final class Icons {
    private Icons() {
    }

    /** The icon that marks a warning. */
    public static String getWarningIcon() {
        return "warning.svg";
    }
}
