package unnamed;

/**
 * A file type of presets that a plug-in opens (VST2 presets and banks, VST3 presets, u-he presets),
 * as against the application's own device presets; such files load as a preset of the plug-in.
 */
public abstract class PluginPresetFileType extends PresetFileFormat {

    protected PluginPresetFileType() {
    }
}
