package unnamed;

/**
 * The search option that matches presets by creator.
 */
public final class PresetCreatorOption {

    private static final PresetCreatorOption INSTANCE = new PresetCreatorOption();

    public static PresetCreatorOption getInstance() {
        return INSTANCE;
    }

    private PresetCreatorOption() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "preset_creator";
    }

    @Override
    public String toString() {
        return getName();
    }
}
