package unnamed;

/**
 * Registry of editors a title editor registers with.
 */
public interface EditorRegistry {
}
