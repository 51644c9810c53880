package unnamed;

/**
 * Type of the laid-out views. DEFAULT is its singleton; DEFAULT_MEMBERS is the shared member list that layout types start from, and EMPTY an empty one.
 */
public class PeerLayout extends PeerState {

    public static final PeerLayout INSTANCE = new PeerLayout("editor_layout", 0);
    public static final PeerLayout DEFAULT = INSTANCE;
    public static final PeerLayout DEFAULT_LAYOUT = INSTANCE;
    public static final java.util.List DEFAULT_MEMBERS = new java.util.ArrayList();
    public static final java.util.List EMPTY = java.util.Collections.EMPTY_LIST;

    protected PeerLayout(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorLayout.class;
    }
}
