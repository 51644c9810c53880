package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Builds the widget for each item of the remote controls list model.
 */
public class WidgetFactory implements ComponentModel {

    final RemoteControlsPanel panel;
    final DeviceContext context;

    WidgetFactory(RemoteControlsPanel panel, DeviceContext context) {
        this.panel = panel;
        this.context = context;
    }

    /** A factory of the widget registry, which builds widgets from values by type id. */
    protected WidgetFactory() {
        this(null, null);
    }

    /** The value type id the registry finds this factory by; none for list factories. */
    public int getTypeId() {
        return -1;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getLabel() {
        return getName();
    }

    /** The registry's entry: builds the widget of a value. */
    public Component createWidget(Value value, WidgetListener listener) {
        return createWidget((Object) value);
    }

    /** The label that names the widget this factory builds. */
    public LabelValue getData(Value value) {
        return TextLabel.of(getLabel());
    }

    public Component widgetFor(Context2 it) {
        // Identity comparison: the context item stands for the add-page button, any other item
        // must be a page.
        if (it == context) {
            return panel.createAddPageButton();
        }
        return panel.createWidgetFor((RemoteControlsPage) it);
    }

    @Override
    public Component createWidget(Object argument) {
        return widgetFor((Context2) argument);
    }
}
