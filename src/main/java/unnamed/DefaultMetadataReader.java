package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * The last reader of the chain: reads the name of any existing file or folder.
 */
public class DefaultMetadataReader extends PluginResolver {
    private static final DefaultMetadataReader INSTANCE = new DefaultMetadataReader();

    public static DefaultMetadataReader getInstance() {
        return INSTANCE;
    }

    private DefaultMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        return !location.hasSubPath() && location.getFile().exists();
    }

    /** The metadata of the file: its name without the extension. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        if (!location.getFile().exists()) {
            throw new CouldNotReadMetadataException("No such file: " + location);
        }
        return FileMetadata.create(location, FileUtils2.getBaseName(location.getFile()), null, null, null, null);
    }
}
