/*
 * Passes FlagAdapter's isActive and setActive calls straight to the MasterDevice, so the reported
 * flag is always the device's current active state.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.MasterDevice;

// Reads and writes the active flag of a master device.
class DeviceFlagAdapter extends FlagAdapter<MasterDevice> {
  final TitleEditor titleEditor;

  DeviceFlagAdapter(TitleEditor titleEditor) {
    this.titleEditor = titleEditor;
  }

  @Override
  public boolean isActive(MasterDevice masterDevice) {
    return masterDevice.isActive();
  }

  @Override
  protected void setActive(MasterDevice masterDevice, boolean active) {
    masterDevice.setActive(active);
  }
}
