/*
 * require returns true when its condition holds; otherwise it returns the module logger's
 * MAJOR-level check result for false with an empty message.
 */
package unnamed;

/**
 * Collection of assertions for "base-usb-expressions".
 */
public final class UsbExpressionsChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-usb-expressions");
    public static final FeatureToggles feature = FeatureToggles.named("base-usb-expressions");
}
