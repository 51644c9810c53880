package unnamed;

/**
 * TODO
 */
public interface EditorView {
}
