package unnamed;

import java.util.List;
import com.drarovan.flt.document.core.master.device.ModuleDevice;

/**
 * Base of editors of one property of the selected devices.
 */
public abstract class DevicePropertyEditor  {
    public abstract DeviceType getDeviceType();
    public void refresh() {
    }

    protected void onTitleEdited(String titleName_) {
    }

    protected abstract FlagSelector createFlagSelector();
    protected abstract ColorSelector createColorSelector();
}
