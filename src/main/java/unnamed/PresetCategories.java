package unnamed;

/**
 * The preset categories a preset's metadata can name: those the category aliases of
 * {@link PresetMetadata} lead to.
 */
final class PresetCategories {

    static final String[] CATEGORIES = {
        "Bass", "Delay", "Drums", "FX", "Keyboards", "Lead", "Pad", "Percussion", "Plucks"
    };

    private PresetCategories() {
    }
}
