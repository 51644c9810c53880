package unnamed;

/**
 * The scanners of the plug-ins the library lists: plug-in files (VST2) are read into the VST2
 * store, plug-in bundles (VST3) into the VST3 library.
 */
public final class PluginScanners {
    private PluginScanners() {
    }

    /** Whether plug-in windows can be stretched to the display's DPI: only where plug-ins can be DPI aware. */
    public static boolean isDpiStretchSupported() {
        return PluginMetadataRegistry.isDpiAware();
    }

    /** The scanner of plug-in files. */
    public static FileMetadataReader<?> getFileScanner() {
        return PluginMetadataRegistry.vst2();
    }

    /** The scanner of plug-in bundles. */
    public static FileMetadataReader<?> getBundleScanner() {
        return PluginMetadataRegistry.vst3();
    }
}
