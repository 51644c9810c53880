/*
 * Reads a file's library metadata through the full resolver from PluginMetadataRegistry and
 * accepts the result only when it is MasterMetadata. The single shared instance holds no state.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MasterMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;

/**
 * Reads the library metadata of a file with the full chain of metadata readers.
 */
public final class MetadataReaderService {

    private static final MetadataReaderService INSTANCE = new MetadataReaderService();

    public static MetadataReaderService getInstance() {
        return INSTANCE;
    }

    private MetadataReaderService() {
    }

    public MasterMetadata readMetadata(LocalFileLocation location) throws CouldNotReadMetadataException {
        // The resolver is fetched again on each call and is given the plain File behind the
        // location.
        final Object metadata = PluginMetadataRegistry.getFullResolver().readMetadata(location.getFile());
        if (metadata instanceof MasterMetadata)
            return (MasterMetadata) metadata;
        // Any other result, null included, becomes a CouldNotReadMetadataException wrapping an
        // IOException that names the file.
        throw new CouldNotReadMetadataException(new IOException("No library metadata for " + location.getFile()));
    }
}
