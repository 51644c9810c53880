package unnamed;

/**
 * The search option that matches presets by vendor.
 */
public final class PresetVendorOption {

    private static final PresetVendorOption INSTANCE = new PresetVendorOption();

    public static PresetVendorOption getInstance() {
        return INSTANCE;
    }

    private PresetVendorOption() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "preset_vendor";
    }

    @Override
    public String toString() {
        return getName();
    }
}
