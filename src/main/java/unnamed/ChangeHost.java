package unnamed;

/**
 * Hears about the items of a document that a document callback was notified of.
 */
public interface ChangeHost {
    void onDocumentChanged(Object item, CallbackContext context);
}
