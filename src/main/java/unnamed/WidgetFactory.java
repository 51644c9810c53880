package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Builds the widget for each item of the remote controls list model.
 */
class WidgetFactory implements ComponentModel {

    final RemoteControlsPanel panel;
    final DeviceContext context;

    WidgetFactory(RemoteControlsPanel panel, DeviceContext context) {
        this.panel = panel;
        this.context = context;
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
