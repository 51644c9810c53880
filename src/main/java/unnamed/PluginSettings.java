package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The preferences kept for single plug-ins: whether a plug-in's window is stretched to match the
 * display's DPI, one setting for each plug-in of each format, made when first asked for.
 */
public class PluginSettings {
    private final Map<String, BooleanSetting2> stretchToDpi = new HashMap<>();

    /** Stretch settings can be given once the plug-in metadata registry knows the plug-ins. */
    public boolean isStretchAvailable() {
        return PluginMetadataRegistry.isAvailable();
    }

    /** The plug-in's "stretch window to match DPI" setting (off until set); the name is the plug-in's shown name. */
    public BooleanSetting2 getStretchToDpiSetting(final String key, final String name, final PluginFormat format) {
        return stretchToDpi.computeIfAbsent(format.getBaseKey() + "/" + key, k -> new BooleanSetting2(false));
    }
}
