package unnamed;

/**
 * The search option that matches presets by category.
 */
public final class PresetCategoryOption {

    private static final PresetCategoryOption INSTANCE = new PresetCategoryOption();

    public static PresetCategoryOption getInstance() {
        return INSTANCE;
    }

    private PresetCategoryOption() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "preset_category";
    }

    @Override
    public String toString() {
        return getName();
    }
}
