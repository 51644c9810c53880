package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.Metadata;

import java.io.IOException;

/**
 * A file cache of the metadata of files.
 */
public abstract class MetadataCacheBase extends AbstractFileCache {

    protected MetadataCacheBase(Owner2 owner) {
        super(owner, false, 500);
    }

    /** Reads the metadata of the file at the location. */
    protected abstract Metadata load(LocalFileLocation location) throws IOException;

    /** The cached metadata of the file, read if needed. */
    public Metadata getMetadata(LocalFileLocation location) throws IOException {
        return (Metadata) get(location);
    }
}
