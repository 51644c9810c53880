package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Persistent device view whose nodes attach an editor to the device manager's current selection.
 */
public class DeviceView extends AbstractView {

    public static DeviceView create(String title) {
        final DeviceView view = new DeviceView();
        view.init(title);
        view.completeInit();
        assert Assertions3.check(view.isConsistent());
        return view;
    }

    /** The models of the devices its panels show, one a device (see getModel). */
    private final Map<ChainDevice, DeviceModel> models = new WeakHashMap<>();

    protected DeviceView() {
    }

    /**
     * The model of the device that its panels show (DevicePanel.createModel), made when a panel is
     * first made for the device and kept, so that a panel made for it again shows the pages as
     * they were.
     */
    public DeviceModel getModel(final ChainDevice device) {
        return models.computeIfAbsent(device, DevicePanel::createModel);
    }

    protected final void init(String title) {
        super.setTitle(title);
        setupDefaults();
        persistent = true;
        iconPath = "device_view.svg";
    }

    @Override
    public String getName() {
        return "Device";
    }

    protected DeviceViewNode createNode(DocumentViewController controller) {
        final DeviceViewNode node1 = DeviceViewNode.create(controller, this);
        // The editor state comes from the workspace-wide device selection, not from this view.
        EditorDelegate.attach(node1.getEditorPanel(), controller.getApplication().getWorkspace().getDeviceManager().getSelection().getEditorState());
        return node1;
    }

    @Override
    protected PanelNode createNodeOverride(DocumentViewController controller) {
        return createNode(controller);
    }

}
