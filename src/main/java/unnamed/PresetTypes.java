package unnamed;

/**
 * The preset formats a preset spec adds to its entries by default.
 */
public final class PresetTypes {

    private static final PresetFormat DEFAULT = PresetFormat.createDefault();

    private PresetTypes() {
    }

    /** The shared default preset format (all header fields). */
    public static PresetFormat getDefault() {
        return DEFAULT;
    }
}
