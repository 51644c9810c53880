package unnamed;

/**
 * The key a text is looked up by.
 */
public interface TextKey {

    /** The key of the text field of a metadata entry. */
    static String key() {
        return "text";
    }
}
