package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceSelection;

/**
 * The workspace-wide device selection: the one device the device views edit, whichever window
 * selected it last.
 */
public class WorkspaceDeviceManager {

    private ChainDevice selected;
    private final DeviceSelection selection = () -> selected;

    /** Makes the device the one the device views edit; null selects none. */
    public void select(final ChainDevice device) {
        selected = device;
    }

    /** The selection, which always gives the device selected last. */
    public DeviceSelection getSelection() {
        return selection;
    }
}
