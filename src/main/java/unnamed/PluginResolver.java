package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.File;

/**
 * A reader of the metadata of some kinds of file: it tells whether it can read a location, and
 * reads it. Subclasses override canRead and one of loadMetadata or resolveMetadata.
 */
public abstract class PluginResolver {

    /** Whether the resolver reads the file; by default the answer of isReadable. */
    public boolean canRead(LocalFileLocation location) {
        return isReadable(location);
    }

    /** Whether the resolver reads the file; a resolver that overrides neither reads none. */
    public boolean isReadable(LocalFileLocation location) {
        return false;
    }

    public boolean canReadFile(File file) {
        return canRead(new LocalFileLocation(file));
    }

    public Metadata loadMetadata(LocalFileLocation location) throws CouldNotReadMetadataException {
        return readMetadata(location);
    }

    /** Reads the metadata of the file; by default resolveMetadata. */
    public Metadata readMetadata(LocalFileLocation location) throws CouldNotReadMetadataException {
        return resolveMetadata(location);
    }

    public FileMetadataBase resolveMetadata(LocalFileLocation location) throws CouldNotReadMetadataException {
        throw new CouldNotReadMetadataException("No metadata reader for " + location);
    }

    /**
     * The metadata of the file; a file this reader cannot read is refused.
     */
    public Metadata readMetadata(File file) throws CouldNotReadMetadataException {
        final LocalFileLocation location = new LocalFileLocation(file);
        if (!canRead(location)) {
            throw new CouldNotReadMetadataException("Cannot read metadata of " + file);
        }
        return loadMetadata(location);
    }

    /** The metadata of the file at the path (FC AbstractPluginScanner reads cache files by path). */
    public Metadata readMetadata(String path) throws CouldNotReadMetadataException {
        return readMetadata(new File(path));
    }

    /** Same as {@link #readMetadata(File)}. */
    public Metadata readFile(File file) throws CouldNotReadMetadataException {
        return readMetadata(file);
    }

    /**
     * The plug-in metadata of the location; metadata of another kind is refused.
     */
    public PluginMetadata resolve(LocalFileLocation location) throws CouldNotReadMetadataException {
        return readPlugin(location);
    }

    /** Reads the plug-in the file holds; a file that holds none is refused. */
    public PluginMetadata readPlugin(LocalFileLocation location) throws CouldNotReadMetadataException {
        final Metadata metadata = loadMetadata(location);
        if (!(metadata instanceof PluginMetadata)) {
            throw new CouldNotReadMetadataException("Not a plug-in: " + location);
        }
        return (PluginMetadata) metadata;
    }

    /**
     * The metadata of the location as file metadata; metadata of another kind is refused.
     */
    public com.drarovan.flt.library.metadata.master.FileMetadata readFileMetadata(LocalFileLocation location)
            throws CouldNotReadMetadataException {
        final Metadata metadata = loadMetadata(location);
        if (!(metadata instanceof com.drarovan.flt.library.metadata.master.FileMetadata)) {
            throw new CouldNotReadMetadataException("Not file metadata: " + location);
        }
        return (com.drarovan.flt.library.metadata.master.FileMetadata) metadata;
    }
}
