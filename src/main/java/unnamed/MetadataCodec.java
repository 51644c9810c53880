package unnamed;

/**
 * The codec of the metadata block an index entry of a library file holds.
 */
public final class MetadataCodec {

    private static final MetadataCodec INSTANCE = new MetadataCodec();

    public static MetadataCodec getInstance() {
        return INSTANCE;
    }

    private MetadataCodec() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "metadata";
    }

    @Override
    public String toString() {
        return getName();
    }
}
