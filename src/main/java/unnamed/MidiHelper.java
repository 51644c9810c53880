package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Cache of MIDI files, keeping the one read last.
 */
public class MidiHelper extends AbstractFileCache {

    public MidiHelper(Owner2 owner) {
        super(owner, false, 1);
    }

    /** The file's bytes, as they are on disk. */
    @Override
    protected Object loadValue(LocalFileLocation location) throws IOException {
        assert Assert.check(!location.getFile().isDirectory());
        return Files.readAllBytes(location.getFile().toPath());
    }
}
