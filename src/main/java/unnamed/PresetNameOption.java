package unnamed;

/**
 * The search option that matches presets by name.
 */
public final class PresetNameOption {

    private static final PresetNameOption INSTANCE = new PresetNameOption();

    public static PresetNameOption getInstance() {
        return INSTANCE;
    }

    private PresetNameOption() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "preset_name";
    }

    @Override
    public String toString() {
        return getName();
    }
}
