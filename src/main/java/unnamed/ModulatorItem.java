package unnamed;

import com.drarovan.flt.document.core.master.device.ModulatableDevice;

/**
 * A modulator as an item of the user interface, which a label provider names.
 */
public interface ModulatorItem {

    /**
     * Brings a modulator of a device's modulator list up to date after the device changed (a chain
     * device runs it over its modulators when its enabled state changes): a modulatable device works
     * its mappings out again, any other handle the state derived from its attachments.
     */
    static void refreshState(final Object modulator) {
        if (modulator instanceof ModulatableDevice) {
            ((ModulatableDevice) modulator).refresh();
        } else if (modulator instanceof BaseHandle) {
            ((BaseHandle) modulator).refreshState();
        }
    }
}
