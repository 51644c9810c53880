package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;

/**
 * Cache of library metadata, read in the background for the library browser.
 */
public class BackgroundPool extends AbstractFileCache {

    public BackgroundPool(Owner2 owner, int maxEntries) {
        super(owner, false, maxEntries);
    }

    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        return com.drarovan.flt.library.metadata.master.PluginPresetMetadata.read(location.getFile());
    }

    /** Loads in the background and tells the callback on completion. */
    public void submit(LocalFileLocation location, com.drarovan.flt.document.file.FileCallback callback) {
        requestLoad(location, callback);
    }

    public Object load(LocalFileLocation location) throws IOException {
        return get(location);
    }
}
