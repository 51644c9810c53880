package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the settings that a device keeps for one of its parts.
 */
public abstract class DeviceSettingsBase extends Group {

    protected DeviceSettingsBase() {
    }
}
