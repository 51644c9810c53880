package unnamed;

/**
 * Type of the components. Its singleton is the parent type and the element type that widget types name under several names; INHERITED_FIELDS and PARAMETERS are the shared lists that widget types fill with their inherited fields.
 */
public class PeerInput extends PeerTiming implements PeerColorContext {

    public static final PeerInput INSTANCE = new PeerInput("component", 0);
    public static final PeerInput ROOT = INSTANCE;
    public static final PeerInput TYPE = INSTANCE;
    public static final PeerInput WIDGET = INSTANCE;
    public static final PeerInput DEFAULT = INSTANCE;
    public static final java.util.List INHERITED_FIELDS = new java.util.ArrayList();
    public static final java.util.List PARAMETERS = INHERITED_FIELDS;

    protected PeerInput(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return Component.class;
    }
}
