package unnamed;

/**
 * Type of the editor delegates: the level below the context objects in the type tree.
 */
public class PeerTiming extends ViewType {

    public static final PeerTiming INSTANCE = new PeerTiming("editor_delegate", 0);

    protected PeerTiming(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorDelegate.class;
    }
}
