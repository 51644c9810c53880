package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the plug-in host that scans VST-3 modules is not part of this build, so this
 * reader recognizes the files by their extension and reads what the file itself tells
 * (PluginFileBundle).
 */
public class Vst3ModuleReader extends PluginResolver {
    private static final Vst3ModuleReader INSTANCE = new Vst3ModuleReader();

    public static Vst3ModuleReader getInstance() {
        return INSTANCE;
    }

    private Vst3ModuleReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        if (location.hasSubPath()) {
            return false;
        }
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".vst3") && location.getFile().isFile();
    }

    /** The plug-in file's bundle metadata, as far as the stand-in tells it. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        return PluginFileBundle.read(location);
    }
}
