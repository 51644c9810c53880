package unnamed;

import com.drarovan.flt.document.core.master.device.InsertionBase;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;

/**
 * A drop of modulators onto the place they already have; it changes nothing.
 */
public class UnchangedDropAction extends InsertionBase {
    private final Object result;

    public UnchangedDropAction(final DeviceSelectionPaste paste, final ModulatorGridInsertionPoint point, final Object result) {
        super(paste, point, 0);
        this.result = result;
    }

    @Override
    public void applyNow() {
        // the modulators stay where they are
    }
}
