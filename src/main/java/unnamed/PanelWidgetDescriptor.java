/*
 * Singleton type descriptor for PanelItemPaletteWidget. It registers under CellWidget, appends a
 * lazily built panel property to the configured list, and maps numeric field ids onto widget
 * fields. The overloads that take EditorBounds, Component or Context2 each cast to
 * PanelItemPaletteWidget and delegate to the typed getFieldValue or setFieldValue, which handle
 * their own ids and pass every other id to the superclass.
 */
package unnamed;

import java.util.List;

public class PanelWidgetDescriptor extends CellWidget {
    public static final PanelWidgetDescriptor INSTANCE =
            new PanelWidgetDescriptor();

    private PanelWidgetDescriptor() {
        super("panel_item_palette_widget", 2776);
    }

    @Override
    public void initialize() {
        register(CellWidget.INSTANCE);
    }

    @Override
    protected void configure(List list) {
        super.configure(list);
        // The superclass entries go in first, so the panel property comes after them.
        add(getPanelProperty(), list);
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public Class getPanelClass() {
        return PanelItemPaletteWidget.class;
    }

    protected PanelItemPaletteWidget createState() {
        return new PanelItemPaletteWidget();
    }

    @Override
    public String getResourcePath() {
        return "core/device/panel";
    }

    /**
     * Created lazily on the first getPanelProperty call and shared by all instances. The creation has
     * no synchronization.
     */
    private static PropertyHandle descriptor = null;

    public PropertyHandle getPanelProperty() {
        if (descriptor == null) {
            descriptor = new UiGridPropertyType(
                    "panel", 8938, INSTANCE, "float_core.panel", "panel", false, 257);
            // The not_engine flag is set only when the property is first created.
            descriptor.put("not_engine", Boolean.TRUE);
        }
        assert Assertions2.check(descriptor != null);
        return descriptor;
    }

    /**
     * Only the panel property's id (the same id used in getPanelProperty) is written here, cast to
     * PanelValue; every other nonzero id goes to the superclass.
     */
    protected void setFieldValue(PanelItemPaletteWidget panelState, int n, com.drarovan.ramona.core.Group group) {
        assert Assertions2.check(panelState != null);
        assert Assertions2.check(n != 0);
        switch (n) {
            case 8938:
                panelState.value = (PanelValue) group;
                break;
            default:
                super.setFieldValue(panelState, n, group);
                break;
        }
    }

    /**
     * Reading also covers three ids taken from the widget's minimum, maximum and default, which
     * the setter has no cases for, so writes to those ids go to the superclass.
     */
    public com.drarovan.ramona.core.Group getFieldValue(PanelItemPaletteWidget panelState, int n) {
        assert Assertions2.check(panelState != null);
        assert Assertions2.check(n != 0);
        switch (n) {
            case 8938:
                return (com.drarovan.ramona.core.Group) panelState.getValue();
            case 7598:
                return panelState.getMinimum();
            case 7605:
                return panelState.getMaximum();
            case 7661:
                return panelState.getDefault();
            default:
                return super.getFieldValue(panelState, n);
        }
    }

    /**
     * Both this and createDefaultState return a fresh widget from createState.
     */
    @Override
    protected AbstractTimelineBase createWidget() {
        return createState();
    }

    /**
     * Any argument that is not a PanelItemPaletteWidget makes the cast throw ClassCastException.
     */
    @Override
    public com.drarovan.ramona.core.Group getFieldValue(EditorBounds editorBounds, int n) {
        return getFieldValue((PanelItemPaletteWidget) editorBounds, n);
    }

    @Override
    protected void setFieldValue(EditorBounds editorBounds, int n, com.drarovan.ramona.core.Group group) {
        setFieldValue((PanelItemPaletteWidget) editorBounds, n, group);
    }

    @Override
    public com.drarovan.ramona.core.Group getFieldValue(Component component, int n) {
        return getFieldValue((PanelItemPaletteWidget) component, n);
    }

    @Override
    protected void setFieldValue(Component component, int n, com.drarovan.ramona.core.Group group) {
        setFieldValue((PanelItemPaletteWidget) component, n, group);
    }

    @Override
    protected void setFieldValue(com.drarovan.ramona.core.Context2 context, int n, com.drarovan.ramona.core.Group group) {
        setFieldValue((PanelItemPaletteWidget) context, n, group);
    }

    @Override
    public com.drarovan.ramona.core.Group getFieldValue(com.drarovan.ramona.core.Context2 context, int n) {
        return getFieldValue((PanelItemPaletteWidget) context, n);
    }

    @Override
    protected com.drarovan.ramona.core.Group createDefaultState() {
        return createState();
    }
}
