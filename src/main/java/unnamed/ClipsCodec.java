package unnamed;

/**
 * The codec of the clip info field that the index entries of clip files add after the metadata.
 */
public final class ClipsCodec {

    public static ClipsCodec create() {
        return new ClipsCodec();
    }

    private ClipsCodec() {
    }

    /**
     * The name of the index field it reads and writes.
     */
    public String getName() {
        return "clips";
    }

    @Override
    public String toString() {
        return getName();
    }
}
