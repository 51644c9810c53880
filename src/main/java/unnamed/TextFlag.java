package unnamed;

/**
 * An option of how a text descriptor makes its texts.
 */
public interface TextFlag {
}
