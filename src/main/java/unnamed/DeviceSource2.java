/*
 * Declares DeviceSource2, an interface that adds no members to the imported core DeviceBase.
 */
package unnamed;

import com.drarovan.ramona.core.DeviceBase;

public interface DeviceSource2 extends DeviceBase {
}
