package unnamed;

import java.util.List;

/**
 * Type descriptor of the panel item widgets: it declares the setting that binds a widget to its
 * panel item and makes the widgets.
 */
public class PanelItemWidgetType extends ViewType implements BoxType, ItemWidgetType, LayoutType {

    public static final PanelItemWidgetType INSTANCE = new PanelItemWidgetType("panel_item_widget", 0);

    private Parameter3 setting;

    protected PanelItemWidgetType(String name, int id) {
        super(name, id);
    }

    public void initSuperType() {
        setSuperType(ViewType.INSTANCE);
    }

    @Override
    protected Class instanceClass() {
        return PanelItemWidget.class;
    }

    /** The setting that holds the panel item a widget shows; made on first use. */
    public synchronized Parameter3 createSetting() {
        if (setting == null)
            setting = new Parameter3("panel_item", 0, this, null, StorageMode.SHARED, "panel_item", false, 264);
        return setting;
    }

    protected PanelItemWidget createWidget() {
        return (PanelItemWidget) construct();
    }
}
