package unnamed;

import com.drarovan.flt.device.DeviceDefinition;
import com.drarovan.flt.document.core.master.device.ModuleDevice;

/**
 * Turns a device of one definition into a device of another while keeping what they share.
 */
public interface Morph {
    boolean matches(DeviceDefinition from, DeviceDefinition to);

    /** Makes the target take the place and state of the source, then calls back. */
    void createTarget(ModuleDevice source, ModuleDevice target, Completion callback);
}
