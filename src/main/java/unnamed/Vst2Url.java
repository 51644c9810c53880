package unnamed;

import com.drarovan.flt.document.file.FileLocation;
import com.drarovan.flt.library.metadata.master.Vst2PluginMetadata;

/**
 * Where a VST2 preset comes from: the plug-in URL of a preset that a VST2 plug-in opens.
 */
public class Vst2Url extends PluginUrl {

    protected Vst2Url(final FileLocation root, final Vst2PluginMetadata plugin, final String presetUrl) {
        super(root, plugin, presetUrl);
    }

    public static Vst2Url create(final FileLocation root, final Vst2PluginMetadata plugin, final String presetUrl) {
        return new Vst2Url(root, plugin, presetUrl);
    }

    @Override
    public Vst2PluginMetadata getPlugin() {
        return (Vst2PluginMetadata) super.getPlugin();
    }
}
