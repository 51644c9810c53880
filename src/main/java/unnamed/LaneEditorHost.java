package unnamed;

/**
 * What an automation lane's event drags edit through: the editor of the selected events, and the
 * start of an edit that inserts a new event.
 */
public interface LaneEditorHost {

    EventEditor getEditor();

    /** Readies the selection for an edit that inserts an event (pending changes published). */
    void startEditing();
}
