/*
 * Read-only view of a device's state: its parameter owner, two enabled flags, three state values
 * and four core values.
 */
package unnamed;

import com.drarovan.ramona.core.CoreValue;

public interface DeviceStateView extends StateViewBase {
  ParameterOwner getParameterOwner();
  boolean isFirstEnabled();
  boolean isSecondEnabled();
  StateValue getFirstState();
  StateValue getSecondState();
  StateValue getThirdState();
  CoreValue getFirstValue();
  CoreValue getSecondValue();
  CoreValue getThirdValue();
  CoreValue getFourthValue();
}
