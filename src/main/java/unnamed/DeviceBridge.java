/*
 * Creates devices through a factory: base initialization with the grid and preset, then the
 * onInitialized hook, then finishCreation.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.ModuleGrid;

public class DeviceBridge extends DocumentDevice {

    public static DeviceBridge create(ModuleGrid moduleGrid, PresetRef presetRef) {
        DeviceBridge device = new DeviceBridge();
        device.initDevice(moduleGrid, presetRef);
        device.finishCreation();
        // Checked only when assertions are enabled; with them disabled, this check is skipped.
        assert Asserts.isConsistent(device.getContent());
        return device;
    }

    protected DeviceBridge() {
    }

    protected final void initDevice(ModuleGrid moduleGrid, PresetRef presetRef) {
        super.initialize(moduleGrid, presetRef);
        this.onInitialized();
    }
}
