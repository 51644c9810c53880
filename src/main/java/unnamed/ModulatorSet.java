package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Cache of modulator files, holding at most maxEntries.
 */
public class ModulatorSet extends AbstractFileCache {

    public ModulatorSet(Owner2 owner, int maxEntries) {
        super(owner, false, maxEntries);
    }

    /** The file's bytes, as they are on disk. */
    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        return Files.readAllBytes(location.getFile().toPath());
    }
}
