/*
 * Caches plug-in preset metadata per local file. loadValue reads the metadata from a file
 * location, and load asks the inherited cache lookup for a location.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

/**
 * Cache of plug-in preset metadata, read when a preset is browsed.
 */
public class IdleQueue extends AbstractFileCache {

    public IdleQueue(Owner2 owner, int maxEntries) {
        super(owner, false, maxEntries);
    }

    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        // Only plain files are read; a directory location fails this assertion, but only while
        // assertions are enabled.
        assert Assert.check(!location.getFile().isDirectory());
        return com.drarovan.flt.library.metadata.master.PluginPresetMetadata.read(location.getFile());
    }

    public Object load(LocalFileLocation location) throws IOException {
        return get(location);
    }
}
