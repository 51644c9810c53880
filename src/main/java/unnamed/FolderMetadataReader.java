/*
 * Reads folder metadata for the library. canRead accepts locations that report themselves as
 * folders; resolveMetadata checks that the folder still exists, then builds metadata holding only
 * its name.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Reads the metadata of folders: their name.
 */
public class FolderMetadataReader extends PluginResolver {
    private static final FolderMetadataReader INSTANCE = new FolderMetadataReader();

    public static FolderMetadataReader getInstance() {
        return INSTANCE;
    }

    private FolderMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        return location.isFolder();
    }

    /** The metadata of the folder: its name. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        // Checked again because a location can stop existing after canRead accepted it; the
        // exception message names the location.
        if (!location.getFile().exists()) {
            throw new CouldNotReadMetadataException("No such file: " + location);
        }
        // File.getName gives the last path element, for example "Drums" for samples/Drums; the
        // other four fields stay null.
        return FileMetadata.create(location, location.getFile().getName(), null, null, null, null);
    }
}
