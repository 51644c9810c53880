package unnamed;

/**
 * Browses the presets of a device and applies the one chosen by name.
 */
public interface PresetBrowser {

    void applyPresetName(String name);
}
