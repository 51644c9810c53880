/*
 * Describes VST-2 plug-in files as a single file type whose extension and shape depend on the
 * platform. On macOS a plug-in is a folder bundle that is not shown as visible and is described by
 * its Contents/Info.plist. Elsewhere it is a visible file with the extension so on Unix and dll on
 * other systems.
 */
package unnamed;

import java.util.List;

public class Vst2Format extends FormatBase implements FormatProvider, HostLauncher {

    private static final String[] mimeTypes;
    public static String extension;
    private static final String[] extensions;
    private static final Vst2Format INSTANCE;


    @Override
    public String getDisplayName() {
        return "VST-2 Plug-in";
    }

    public static Vst2Format getInstance() {
        return INSTANCE;
    }

    static {
        // The extension is chosen first because the extensions array below copies it. INSTANCE is
        // made last, so both arrays exist when the constructor runs.
        if(PlatformUtils.isMac()) {
            extension = "vst";
        } else if(PlatformUtils.isUnix()) {
            extension = "so";
        } else {
            extension = "dll";
        }

        mimeTypes = new String[]{"application/vst2", "application/vst"};

        extensions = new String[]{extension};

        INSTANCE = new Vst2Format();
    }

    protected Vst2Format() {
    }

    /**
     * Every name resolves to this same type.
     */
    @Override
    public FileType2 resolve(String name) {
        return this;
    }

    @Override
    public String[] getExtensions() {
        return extensions;
    }

    @Override
    public String[] getMimeTypes() {
        return mimeTypes;
    }

    @Override
    public boolean isVisible() {
        return !PlatformUtils.isMac();
    }

    @Override
    public boolean isFolder() {
        return PlatformUtils.isMac();
    }

    @Override
    public com.drarovan.base.io.FileDescriptor createDescriptor(CacheFile file) {
        // On macOS the plug-in is a bundle, described by its Info.plist
        return PlatformUtils.isMac()?com.drarovan.base.io.FileDescriptor.of(file.child("Contents/Info.plist")):super.createDescriptor(file);
    }

    @Override
    protected void addExtensionsTo(List list) {
        // vst2 is listed after the inherited extensions.
        super.addExtensionsTo(list);
        list.add("vst2");
    }

    @Override
    protected void addResourceKeys(List list) {
        // Only this type's own key is added; no inherited resource keys are collected here.
        list.add("device_vst2");
    }

    @Override
    public CacheFile adjustFile(CacheFile file, boolean flag) {
        return file;
    }

    /** The folder as a source of VST-2 plug-in files, as the plug-in store scans it. */
    public com.drarovan.base.io.FileSource extension(java.io.File directory) {
        return new com.drarovan.base.io.FileSource(directory);
    }
}
