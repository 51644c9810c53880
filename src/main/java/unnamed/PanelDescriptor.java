package unnamed;

/**
 * Type descriptor of the panels bound to a module model; it declares the field through which
 * expressions reach the panel itself.
 */
public class PanelDescriptor extends ComponentType implements ComponentGroupType, TimelineBaseType, ViewBaseType {

    public static final PanelDescriptor INSTANCE = new PanelDescriptor("model_panel", 0);

    private Parameter3 self;

    protected PanelDescriptor(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ParamLabelPanel.class;
    }

    /** The field that refers to the panel itself; made on first use. */
    public synchronized Parameter3 getSelfField() {
        if (self == null)
            self = new Parameter3("panel", 0, this, this, StorageMode.SHARED, "panel", false, 0);
        return self;
    }
}
