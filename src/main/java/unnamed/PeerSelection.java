/*
 * A shared descriptor named editor_selection with id 0 that extends PeerBox and answers
 * EditorSelection.class from instanceClass.
 */
package unnamed;

/**
 * Type of the selection views.
 */
public class PeerSelection extends PeerBox {

    public static final PeerSelection INSTANCE = new PeerSelection("editor_selection", 0);

    protected PeerSelection(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorSelection.class;
    }
}
