/*
 * A shared descriptor named editor_order with id 0, extending PeerSelection but answering
 * EditorOrder.class from instanceClass.
 */
package unnamed;

/**
 * Type of the ordered views.
 */
public class PeerOrder extends PeerSelection {

    public static final PeerOrder INSTANCE = new PeerOrder("editor_order", 0);

    protected PeerOrder(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorOrder.class;
    }
}
