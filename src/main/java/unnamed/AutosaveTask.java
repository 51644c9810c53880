package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Cache of auto-saved files; an entry is dropped expiryMillis after it was read.
 */
public class AutosaveTask extends AbstractFileCache {

    public AutosaveTask(Owner2 owner, int maxEntries, long expiryMillis) {
        super(owner, false, maxEntries, expiryMillis);
    }

    /** The file's bytes, as they are on disk. */
    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        return Files.readAllBytes(location.getFile().toPath());
    }
}
