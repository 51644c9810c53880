package unnamed;

import java.io.File;

/**
 * The plug-in formats the application hosts, with the folders their plug-ins are installed in.
 */
public enum PluginFormat implements ValueSource {
    VST2(2, "vst2", ".vst", "/Library/Audio/Plug-ins/VST", "VSTPlugins", Vst2Format.getInstance()),
    VST3(3, "vst3", ".vst3", "/Library/Audio/Plug-ins/VST3", "Common Files" + File.separator + "VST3",
        Vst3Format.getInstance()),
    CLAP(4, "clap", ".clap", "/Library/Audio/Plug-ins/CLAP", "Common Files" + File.separator + "CLAP",
        ClapFormat.getInstance());

    private final int typeCode;
    private final String name;
    private final String linuxFolder;
    private final String macFolder;
    private final String windowsFolder;
    private final PluginFileType fileType;

    PluginFormat(int typeCode, String name, String linuxFolder, String macFolder, String windowsFolder,
            PluginFileType fileType) {
        this.typeCode = typeCode;
        this.name = name;
        this.linuxFolder = linuxFolder;
        this.macFolder = macFolder;
        this.windowsFolder = windowsFolder;
        this.fileType = fileType;
    }

    /** The key the format's entries are listed under in metadata caches: its name. */
    public String getBaseKey() {
        return name;
    }

    /**
     * The key of the format's entries of one mode, the mode of a plug-in index type
     * (MetaListCodec.getMode): 64-bit plug-ins, or 32-bit ones.
     */
    public String getKey(boolean is64Bit) {
        return name + (is64Bit ? ".64" : ".32");
    }

    /** The code the format is stored with in metadata caches. */
    public int getTypeCode() {
        return typeCode;
    }

    private PluginResolver reader;

    /**
     * The reader of the format's plug-in files, made on first use: the plug-in host's for VST-2
     * files; VST-3 bundles and modules, and CLAP files, are read by their formats' readers, as the
     * full reader chain reads them (the host reads no folder, and VST-3 bundles are folders).
     */
    public synchronized PluginResolver getType() {
        if (reader == null) {
            final ResolverChainBuilder chain = new ResolverChainBuilder();
            if (this == VST3) {
                chain.add(Vst3BundleReader.getInstance());
                chain.add(Vst3ModuleReader.getInstance());
            } else if (this == CLAP) {
                chain.add(ClapMetadataReader.getInstance());
            }
            reader = this == VST2 ? new PluginMetadataReader(this) : new CompositeResolver(chain);
        }
        return reader;
    }

    /** The file type of the format's plug-in files. */
    public PluginFileType getFileType() {
        return fileType;
    }

    /**
     * The folder plug-ins of this format are installed in: for everyone on this machine, or for
     * the user alone.
     */
    public LibraryLocation getLocation(boolean shared) {
        final String home = System.getProperty("user.home");
        final File folder;
        if (PlatformUtils.isMac()) {
            folder = shared ? new File(macFolder) : new File(home, macFolder);
        } else if (PlatformUtils.isWindows()) {
            final String programs = System.getenv(shared ? "ProgramFiles" : "LOCALAPPDATA");
            folder = new File(programs != null ? programs : home, windowsFolder);
        } else {
            folder = shared ? new File("/usr/lib", linuxFolder.substring(1)) : new File(home, linuxFolder);
        }
        return new LibraryLocation(folder, null);
    }

    /** The native library kinds shared by the formats; none of their own. */
    public NativeSpecBase[] getNativeSpecs() {
        return null;
    }

    // A format is a fixed value source (MetaListCodec.createValueSource): it never changes, so it keeps no listeners.

    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public void addListener(EventListener listener) {
    }

    @Override
    public void removeListener(EventListener listener) {
    }
}
