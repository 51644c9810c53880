package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

import java.io.IOException;
import java.nio.file.Files;

/**
 * The service through which the application reaches plug-in hosts. {@link Cache} is the
 * application's own: it keeps the files the hosts were last given.
 */
public interface HostService {

    /** Stops the service; nothing is kept afterwards. */
    void shutdown();

    class Cache extends AbstractFileCache implements HostService {
        public Cache(Owner2 owner) {
            super(owner, false, 1);
        }

        @Override
        protected Object loadValue(LocalFileLocation location) throws IOException {
            assert Assert.check(!location.getFile().isDirectory());
            return Files.readAllBytes(location.getFile().toPath());
        }
    }
}
