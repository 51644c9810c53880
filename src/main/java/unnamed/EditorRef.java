package unnamed;

/**
 * A reference to the editor of an object.
 */
public interface EditorRef {
}
