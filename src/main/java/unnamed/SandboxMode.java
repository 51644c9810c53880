package unnamed;

/**
 * How plug-ins are sandboxed, from the fewest processes (least resources) to one process for each
 * plug-in instance (most safe).
 */
public enum SandboxMode {
    TOGETHER("together"),
    BY_MANUFACTURER("by_manufacturer"),
    BY_PLUGIN("by_plugin"),
    EACH_PLUGIN_INSTANCE("each_plugin_instance");

    /** The key of a mode's texts. */
    public static final class LabelKey {
        private final String key;

        LabelKey(final String key) {
            this.key = key;
        }

        public String getTitle() {
            return AppContext.getString("preferences.plugin_management.sandbox_mode." + key);
        }

        public String getDescription() {
            return AppContext.getString("preferences.plugin_management.sandbox_mode." + key + ".description");
        }
    }

    private final LabelKey labelKey;

    SandboxMode(final String key) {
        this.labelKey = new LabelKey(key);
    }

    public LabelKey getLabelKey() {
        return labelKey;
    }
}
