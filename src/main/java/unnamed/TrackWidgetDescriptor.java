package unnamed;

/**
 * Descriptor of the widgets of a track header; its instances are TrackPart widgets.
 */
public class TrackWidgetDescriptor extends CellWidget implements DocumentViewDescriptor, ContextDescriptor {

    protected TrackWidgetDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return TrackPart.class;
    }

    @Override
    public Class getInstanceClass() {
        return instanceClass();
    }

    /** Whether the panel offers the widget; hidden ones override this. */
    public boolean isVisibleInPanel() {
        return true;
    }
}
