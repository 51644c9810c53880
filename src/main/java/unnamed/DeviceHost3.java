/*
 * Extends DeviceHost with access to a model, channel and context.
 */
package unnamed;

import com.drarovan.ramona.core.Channel;
import com.drarovan.ramona.core.Model;

public interface DeviceHost3 extends DeviceHost {
    Model getModel();

    Channel getChannel();

    HostContext getContext();
}
