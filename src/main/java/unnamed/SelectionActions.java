package unnamed;

/**
 * What an object offers the selection actions of its menu and keys: the state of its selection
 * and what may be done with it.
 */
public interface SelectionActions {

    ActionDef invertSelectionAction = new ActionDef("Invert Selection", "action/invert_selection.svg", false);

    boolean hasPendingEdits();

    Listenable getCursorPosition();

    Listenable getSelectionRange();

    Listenable getLoopRange();

    /** The document's tracks with the current one, as a value. */
    Listenable getDocumentView();

    boolean canPaste();

    boolean canDelete();

    boolean canMove();

    /** Swaps the first and the last selected item. */
    void swapEndpoints(boolean flag);

    String describe(Object item, boolean withDetails);
}
