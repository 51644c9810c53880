package unnamed;

/**
 * Loads and browses the presets of a post-fader device: the preset applied last is the device's
 * current preset.
 */
public class PresetHandler implements PresetLoader, PresetBrowser {
    private final PostFaderDevice device;
    private String presetName;

    public PresetHandler(PostFaderDevice device) {
        this.device = device;
    }

    public static PresetHandler of(PostFaderDevice device) {
        return new PresetHandler(device);
    }

    @Override
    public void applyPresetName(String name) {
        presetName = name;
    }

    public String getPresetName() {
        return presetName;
    }
}
