/*
 * Two guards with different logger tags. A true condition returns true without any call, and a
 * false one returns the module logger's MAJOR-level check result with an empty message. Because
 * the logger is reached only on failure, it always receives false.
 */
package unnamed;

/**
 * Collection of assertions for "base-usb-libusb".
 */
public final class UsbLibusbChecks
{
    public static boolean require(boolean expr) {
        return expr || logger.check("morgan", LogLevel.MAJOR, expr, "");
    }
    public static boolean requireOther(boolean expr) {
        return expr || logger.check("jordan", LogLevel.MAJOR, expr, "");
    }
    private static final FeatureFlags logger = FeatureFlags.forModule("base-usb-libusb");
    public static final FeatureToggles feature = FeatureToggles.named("base-usb-libusb");
}
