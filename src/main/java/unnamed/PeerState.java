/*
 * A shared descriptor named editor_state with id 0, a subtype of PeerOrder whose instanceClass
 * answers EditorState.class.
 */
package unnamed;

/**
 * Type of the stateful views.
 */
public class PeerState extends PeerOrder {

    public static final PeerState INSTANCE = new PeerState("editor_state", 0);

    protected PeerState(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorState.class;
    }
}
