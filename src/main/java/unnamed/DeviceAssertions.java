package unnamed;

/**
 * Assertion helper of the device modules, used inside assert statements; a failed check is logged and returns false.
 */
public final class DeviceAssertions {

    private DeviceAssertions() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean verify(boolean condition) {
        return Assert.check(condition);
    }
}
