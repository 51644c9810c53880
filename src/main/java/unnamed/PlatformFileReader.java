package unnamed;

import com.drarovan.extension.api.PlatformType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads the content of a file made for one platform: the file named by its locator, at its full
 * path, looked up with the given include settings.
 */
public class PlatformFileReader {
    private final FileLocator fileName;
    private final String fullPath;
    private final IncludeSettings settings;
    private final PlatformType type;

    public PlatformFileReader(final FileLocator fileName, final String fullPath, final IncludeSettings settings,
            final PlatformType type) {
        this.fileName = fileName;
        this.fullPath = fullPath;
        this.settings = settings;
        this.type = type;
    }

    public FileLocator getFileName() {
        return fileName;
    }

    public IncludeSettings getSettings() {
        return settings;
    }

    /** The platform the file was made for. */
    public PlatformType getPlatform() {
        return type;
    }

    public File getFile() {
        return new File(fullPath);
    }

    /** The bytes of the file. */
    public byte[] read() throws IOException {
        return Files.readAllBytes(getFile().toPath());
    }
}
