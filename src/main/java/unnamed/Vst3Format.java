package unnamed;

import java.util.List;

/**
 * The VST-3 plug-in format: ".vst3" modules, folder bundles on macOS and Linux.
 */
public class Vst3Format extends FormatBase implements FormatProvider, HostLauncher {

    private static final String[] MIME_TYPES = new String[]{"application/vst3"};
    private static final String[] EXTENSIONS = new String[]{"vst3"};
    private static final Vst3Format INSTANCE = new Vst3Format();

    public static Vst3Format getInstance() {
        return INSTANCE;
    }

    protected Vst3Format() {
    }

    @Override
    public String getDisplayName() {
        return "VST-3 Plug-in";
    }

    @Override
    public FileType2 resolve(String name) {
        return this;
    }

    @Override
    public String[] getExtensions() {
        return EXTENSIONS;
    }

    @Override
    public String[] getMimeTypes() {
        return MIME_TYPES;
    }

    /** On macOS and Linux a module is a bundle folder. */
    @Override
    public boolean isFolder() {
        return PlatformUtils.isMac() || PlatformUtils.isLinux();
    }

    @Override
    protected void addResourceKeys(List list) {
        list.add("device_vst3");
    }
}
