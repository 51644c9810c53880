package unnamed;

/**
 * Type of the components that have bounds; cell widgets derive from it.
 */
public class PeerBounds extends WidgetKind implements DescriptorContext, DeviceDescriptor, EditorBoundsWidget, ComponentWidget, EditorDelegateWidget,
        GroupWidget {

    public static final PeerBounds INSTANCE = new PeerBounds("editor_bounds", 0);

    protected PeerBounds(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return EditorBounds.class;
    }
}
