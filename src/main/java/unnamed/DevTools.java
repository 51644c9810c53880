package unnamed;

/**
 * Developer tools, switched on by the config file.
 */
public final class DevTools {

    private static boolean enabled;

    private DevTools() {
    }

    public static void enable() {
        enabled = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
