package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The facets of a device reached through a proxy (D1): type-level ones come from the device's
 * definition, instance-level ones from the device the proxy resolves to.
 */
public interface DeviceAccess {

    DefaultInstance getSettings();

    DeviceBase getBaseDevice();

    Device2 getDeviceDefinition();

    Context2 getChannelProxy();

    DeviceProxy getWrapper();

    Group getGroup();

    Clip2 getDeviceType();
}
