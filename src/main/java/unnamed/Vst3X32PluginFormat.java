/*
 * Singleton plug-in format for 32-bit VST 3, reached through getInstance. It adds "32" after the
 * inherited bitness tags and "device_vst3_32" before the inherited plug-in tags, and reports a
 * single MIME type.
 */
package unnamed;

import java.util.List;

public class Vst3X32PluginFormat extends PluginFormatBase {
    private static final String[] supportedMimeTypes = {"application/vst3-32"};

    private static final Vst3X32PluginFormat instance = new Vst3X32PluginFormat();

    private Vst3X32PluginFormat() {
    }

    public static Vst3X32PluginFormat getInstance() {
        return instance;
    }

    @Override
    protected void addBitnessTag(List tags) {
        super.addBitnessTag(tags);
        tags.add("32");
    }

    @Override
    protected void addPluginTags(List tags) {
        // Added before the superclass tags, so it precedes them in the list.
        tags.add("device_vst3_32");
        super.addPluginTags(tags);
    }

    @Override
    public String getDisplayName() {
        return "VST-3 Plug-in (32-bit)";
    }

    @Override
    public String[] getMimeTypes() {
        return supportedMimeTypes;
    }
}
