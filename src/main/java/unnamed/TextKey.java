package unnamed;

/**
 * The key a text is looked up by.
 */
public interface TextKey {
}
