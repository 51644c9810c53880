package unnamed;


/**
 * State of a note editor widget. Setters tell the listeners of the property; store and apply only
 * assign.
 */
public class NoteEditorPanel extends PaddedBox {

    public NoteEditorPanel() {
    }
}
