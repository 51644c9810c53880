package unnamed;

import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.library.metadata.master.Vst3PluginMetadata;

/**
 * Where a VST3 preset comes from: the plug-in URL of a preset that a VST3 plug-in opens.
 */
public class Vst3Url extends PluginUrl {

    protected Vst3Url(final FileLocation root, final Vst3PluginMetadata plugin, final String presetUrl) {
        super(root, plugin, presetUrl);
    }

    public static Vst3Url create(final FileLocation root, final Vst3PluginMetadata plugin, final String presetUrl) {
        return new Vst3Url(root, plugin, presetUrl);
    }

    @Override
    public Vst3PluginMetadata getPlugin() {
        return (Vst3PluginMetadata) super.getPlugin();
    }
}
