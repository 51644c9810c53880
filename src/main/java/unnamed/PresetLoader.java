package unnamed;

/**
 * Loads the presets of a device.
 */
public interface PresetLoader {

    /**
     * The browser entry of a plug-in's own preset: named after the preset, and knowing the plug-in
     * instance, the file the host keeps the preset in and the plug-in's id.
     */
    static FolderCopy create(final String presetName, final int pluginId, final String path, final String uid) {
        final NativePreset preset = new NativePreset(pluginId, path, uid);
        preset.setName(presetName);
        preset.finishSetup();
        return preset;
    }

    /** A plug-in's own preset as a browser entry. */
    final class NativePreset extends FolderCopy {
        private final int pluginId;
        private final String path;
        private final String uid;

        NativePreset(final int pluginId, final String path, final String uid) {
            this.pluginId = pluginId;
            this.path = path;
            this.uid = uid;
        }
    }
}
