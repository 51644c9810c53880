package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the plug-in host that scans CLAP plug-ins is not part of this build, so this
 * reader recognizes the files by their extension and reads what the file itself tells
 * (PluginFileBundle).
 */
public class ClapMetadataReader extends PluginResolver {
    private static final ClapMetadataReader INSTANCE = new ClapMetadataReader();

    public static ClapMetadataReader getInstance() {
        return INSTANCE;
    }

    private ClapMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        if (location.hasSubPath()) {
            return false;
        }
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".clap");
    }

    /** The plug-in file's bundle metadata, as far as the stand-in tells it. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        return PluginFileBundle.read(location);
    }
}
