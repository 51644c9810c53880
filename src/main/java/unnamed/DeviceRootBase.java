package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A device node as the root of its device.
 */
public abstract class DeviceRootBase extends BaseDeviceNode implements Context2
{
    protected DeviceRootBase()
    {
    }
}
