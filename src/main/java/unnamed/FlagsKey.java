package unnamed;

/**
 * The key of the flags field of a metadata entry.
 */
public final class FlagsKey {

    private FlagsKey() {
    }

    public static String key() {
        return "flags";
    }
}
