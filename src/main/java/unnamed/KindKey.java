package unnamed;

/**
 * The key of the kind field of a metadata entry.
 */
public final class KindKey {

    private KindKey() {
    }

    public static String key() {
        return "kind";
    }
}
