/*
 * Loads plugin metadata for single files, not containers, through the PluginMetadataRegistry
 * singleton; both load paths of the base cache go through the same read.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.Metadata;
import com.drarovan.flt.library.metadata.master.PluginMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;

public class MetadataCache extends MetadataCacheBase {


    public MetadataCache(Owner2 owner) {
        super(owner);
    }

    protected PluginMetadata readMetadata(LocalFileLocation location) throws IOException {
        assert Asserts.check(!location.isContainer());
        try {
            // A reader failure is rethrown as an IOException wrapping the cause, matching the
            // throws clause of the overridden loaders; a result that is not PluginMetadata throws
            // ClassCastException.
            return (PluginMetadata) PluginMetadataRegistry.getInstance().readMetadata(location);
        } catch (CouldNotReadMetadataException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected Metadata load(LocalFileLocation location) throws IOException {
        return readMetadata(location);
    }

    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        return readMetadata(location);
    }
}
