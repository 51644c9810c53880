package unnamed;

/**
 * Whether the application runs in developer mode: started with the system property "devMode" set
 * to true. Developer mode fills in missing action names (LocalizedResourceBundle).
 */
public final class DevMode {

    private static final boolean ENABLED = Boolean.getBoolean("devMode");

    private DevMode() {
    }

    public static boolean isEnabled() {
        return ENABLED;
    }
}
