package unnamed;

/**
 * The checks of a module, reported under the module's name like those of a feature.
 */
public final class ModuleSettings {

    private final FeatureFlags flags;

    private ModuleSettings(String module) {
        this.flags = FeatureFlags.forModule(module);
    }

    public static ModuleSettings forModule(String module) {
        return new ModuleSettings(module);
    }

    /**
     * A false condition is logged for its owner at the given severity; the condition is returned.
     */
    public boolean isEnabled(String owner, Severity severity, boolean condition, String message) {
        if (!condition) {
            final String text = "Check failed in module (" + owner + ", " + severity + ")"
                    + (message == null || message.isEmpty() ? "" : ": " + message);
            flags.error(text, new AssertionError(text));
        }
        return condition;
    }
}
