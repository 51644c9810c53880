package unnamed;

/**
 * The codec of the size and modification time of a library file in its index entry.
 */
public final class FileStatsCodec {

    private static final FileStatsCodec INSTANCE = new FileStatsCodec();

    public static FileStatsCodec getInstance() {
        return INSTANCE;
    }

    private FileStatsCodec() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "file_stats";
    }

    @Override
    public String toString() {
        return getName();
    }
}
