package unnamed;

/**
 * The panel node of a device view: it shows the view, and over it the panel that the device
 * editor is attached to.
 */
public class DeviceViewNode extends DevicePanelView implements PanelNode {

    private final DocumentViewController controller;
    private final DeviceView view;
    private final WidgetCore editorPanel = WidgetCore.create();

    protected DeviceViewNode(DocumentViewController controller, DeviceView view) {
        this.controller = controller;
        this.view = view;
        view.setParent(this);
        editorPanel.setParent(this);
    }

    public static DeviceViewNode create(DocumentViewController controller, DeviceView view) {
        return new DeviceViewNode(controller, view);
    }

    public WidgetCore getEditorPanel() {
        return editorPanel;
    }
}
