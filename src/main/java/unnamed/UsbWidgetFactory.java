/*
 * Adapter that turns each USB device slot into a hardware device selector created directly for
 * that slot.
 */
package unnamed;

import com.drarovan.flt.prefs.UsbDeviceSlot;

class UsbWidgetFactory implements ComponentModel {

  final ControllerSettingsPanel owner;

  UsbWidgetFactory(final ControllerSettingsPanel owner) {
    this.owner = owner;
  }

  public Component buildWidget(final UsbDeviceSlot slot) {
    return HardwareDeviceSelector.create(slot);
  }

  @Override
  public Component createWidget(final Object o) {
    // Items must be UsbDeviceSlot instances, otherwise the cast throws.
    return buildWidget((UsbDeviceSlot) o);
  }

}
