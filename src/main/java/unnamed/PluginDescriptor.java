package unnamed;

import com.drarovan.base.platform.NativeMemoryBlock;

/**
 * The device descriptor of a plug-in that the plug-in host runs: where the plug-in was found, the
 * handle of its instance in the host, its id, vendor, category and version, the host's shared
 * information block, the version text shown for it and its display name.
 */
public final class PluginDescriptor implements DeviceDescriptor {

    private final LibraryLocationIndex location;
    private final long handle;
    private final String id;
    private final String vendor;
    private final String category;
    private final String version;
    private final NativeMemoryBlock hostInfo;
    private final String versionText;
    private final String displayName;

    private PluginDescriptor(final LibraryLocationIndex location, final long handle, final String id,
            final String vendor, final String category, final String version, final NativeMemoryBlock hostInfo,
            final String versionText, final String displayName) {
        this.location = location;
        this.handle = handle;
        this.id = id;
        this.vendor = vendor;
        this.category = category;
        this.version = version;
        this.hostInfo = hostInfo;
        this.versionText = versionText;
        this.displayName = displayName;
    }

    public static PluginDescriptor create(final LibraryLocationIndex location, final long handle, final String id,
            final String vendor, final String category, final String version, final NativeMemoryBlock hostInfo,
            final String versionText, final String displayName) {
        return new PluginDescriptor(location, handle, id, vendor, category, version, hostInfo, versionText,
                displayName);
    }

    @Override
    public String toString() {
        return displayName + " (" + vendor + ", " + versionText + ")";
    }
}
