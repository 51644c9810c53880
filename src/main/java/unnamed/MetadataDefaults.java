package unnamed;

/**
 * What the stored metadata of a new index entry holds before anything is written to it.
 */
public final class MetadataDefaults {

    private MetadataDefaults() {
    }

    public static int defaultKey() {
        return 0;
    }

    public static byte[] defaultValue() {
        return new byte[0];
    }
}
