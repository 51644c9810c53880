package unnamed;

/**
 * What a document callback is called with: the editor the notification came from.
 */
public interface CallbackContext {
    EditorDelegate getEditor();
}
