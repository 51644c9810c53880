package unnamed;

/**
 * Assertion helper of the plug-in instances, used inside assert statements; a failed check is logged and returns false.
 */
public final class PluginAssert {

    private PluginAssert() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
