package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceComponent;

/**
 * A device as a node of the device tree, the form BaseDevice2's instance-level accessors hand out
 * (its tree group, context, tree and document node, editor bounds, component and group): every
 * concrete BaseDevice2 is one.
 */
public abstract class DeviceTreeView extends BaseDevice2 implements DocumentNode, DeviceEditorBounds, DeviceComponent {

    protected DeviceTreeView() {
    }

    /**
     * The document the device belongs to: its project, which is both the device tree's root
     * document node and the project document its channel reports.
     */
    @Override
    public Project getDocument() {
        return getProject();
    }
}
