/*
 * require returns true at once for a true condition and logs only on a false one. fail always logs
 * through the same tag, with false and "Illegal state: " prepended to the message, and returns the
 * check's result.
 */
package unnamed;

/**
 * Collection of assertions for "base-usb-core".
 */
public final class UsbCoreChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-usb-core");
    public static final FeatureToggles feature = FeatureToggles.named("base-usb-core");

    public static boolean fail(final String message) {
        return logger.check("jordan", LogLevel.MAJOR, false, "Illegal state: " + message);
    }
}
