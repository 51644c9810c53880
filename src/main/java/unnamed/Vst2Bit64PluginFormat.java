/*
 * The 64-bit VST-2 plug-in format as one shared instance, with its own MIME types and display name
 * and the base format's file extensions plus "64".
 */
package unnamed;

import java.util.List;

public class Vst2Bit64PluginFormat extends Vst2Format {

    /**
     * The same array is returned to every caller.
     */
    private static final String[] MIME_TYPES = {"application/vst2-64", "application/vst64"};
    private static final Vst2Bit64PluginFormat INSTANCE = new Vst2Bit64PluginFormat();

    public static Vst2Bit64PluginFormat getInstance() {
        return INSTANCE;
    }

    private Vst2Bit64PluginFormat() {
    }

    @Override
    public String[] getMimeTypes() {
        return MIME_TYPES;
    }

    @Override
    public String getDisplayName() {
        return "VST-2 Plug-in (64-bit)";
    }

    @Override
    protected void addExtensionsTo(List list) {
        super.addExtensionsTo(list);
        list.add("64");
    }
}
