package unnamed;

import java.util.List;

/**
 * The file format of VST-3 plug-ins; the formats for one bitness add their tags to its tags.
 */
public abstract class PluginFormatBase extends FormatBase {
    private static final String[] EXTENSIONS = {"vst3"};

    protected PluginFormatBase() {
    }

    @Override
    public String[] getExtensions() {
        return EXTENSIONS;
    }

    /** VST-3 plug-ins are bundles: folders on every platform. */
    @Override
    public boolean isFolder() {
        return true;
    }

    /** Adds the tags that name the plug-in's bitness. */
    protected void addBitnessTag(final List tags) {
        tags.add("vst3");
    }

    /** Adds the tags (icon names) of the plug-in kind. */
    protected void addPluginTags(final List tags) {
        tags.add("device_vst3");
    }

    @Override
    public abstract String getDisplayName();

    @Override
    public abstract String[] getMimeTypes();
}
