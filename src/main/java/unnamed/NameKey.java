package unnamed;

/**
 * The key of the name field of a metadata entry.
 */
public final class NameKey {

    private NameKey() {
    }

    public static String key() {
        return "name";
    }
}
