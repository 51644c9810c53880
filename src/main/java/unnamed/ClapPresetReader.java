package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the file format of CLAP plug-in presets is read by the plug-in host, which is not part
 * of this build. This reader reads nothing: it takes no file, and a file handed to it anyway is
 * reported as unreadable.
 */
public class ClapPresetReader extends PluginResolver {
    private static final ClapPresetReader INSTANCE = new ClapPresetReader();

    public static ClapPresetReader getInstance() {
        return INSTANCE;
    }

    private ClapPresetReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        return false;
    }

    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        throw new CouldNotReadMetadataException("Cannot read " + location + ": its format is read by the plug-in host");
    }
}
