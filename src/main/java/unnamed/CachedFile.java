package unnamed;

import java.io.File;

/**
 * A file kept in a cache folder: the version of its data, the folder, the format it is kept in,
 * the reader that makes its content and the serializer that stores it.
 */
public class CachedFile {

    private final int version;
    private final File base;
    private final Object format;
    private final Object reader;
    private final ByteSerializer serializer;

    public CachedFile(int version, File base, Object format, Object reader, ByteSerializer serializer) {
        this.version = version;
        this.base = base;
        this.format = format;
        this.reader = reader;
        this.serializer = serializer;
    }

    public int getVersion() {
        return version;
    }

    public File getBase() {
        return base;
    }
}
