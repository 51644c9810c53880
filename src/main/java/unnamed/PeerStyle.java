/*
 * A shared descriptor named editor_style with id 0, extending CellWidget, whose instanceClass
 * answers EditorStyle.class.
 */
package unnamed;

/**
 * Type of the styled components.
 */
public class PeerStyle extends CellWidget {

    public static final PeerStyle INSTANCE = new PeerStyle("editor_style", 0);

    protected PeerStyle(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorStyle.class;
    }
}
