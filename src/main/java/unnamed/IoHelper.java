package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Cache of plain files that the application reads whole.
 */
public abstract class IoHelper extends AbstractFileCache {

    protected IoHelper(Owner2 owner) {
        super(owner, false, 1);
    }

    /** A cache that keeps up to maxEntries files. */
    protected IoHelper(Owner2 owner, int maxEntries) {
        super(owner, false, maxEntries);
    }

    /** The file's bytes, as they are on disk. */
    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        return Files.readAllBytes(location.getFile().toPath());
    }
}
