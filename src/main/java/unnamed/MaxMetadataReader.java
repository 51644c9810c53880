package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the file format of Max devices is read by the plug-in host, which is not part
 * of this build. This reader reads nothing: it takes no file, and a file handed to it anyway is
 * reported as unreadable.
 */
public class MaxMetadataReader extends PluginResolver {
    private static final MaxMetadataReader INSTANCE = new MaxMetadataReader();

    public static MaxMetadataReader getInstance() {
        return INSTANCE;
    }

    private MaxMetadataReader() {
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
