package unnamed;

/**
 * Checks used inside assert statements of the plug-in code.
 */
public final class PluginAsserts {

    private PluginAsserts() {
    }

    public static boolean check(boolean condition) {
        return Assertions.check(condition);
    }
}
