package unnamed;

/**
 * What the package manager is told when the activation report changes: the report and whether
 * the application runs in safe mode.
 */
public class FormatSettingsUpdate implements SelectionSource {

    private final MergedProperties properties;
    private final boolean safeMode;

    public FormatSettingsUpdate(MergedProperties properties, boolean safeMode) {
        this.properties = properties;
        this.safeMode = safeMode;
    }

    public MergedProperties getProperties() {
        return properties;
    }

    public boolean isSafeMode() {
        return safeMode;
    }
}
