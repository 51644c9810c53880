/*
 * Adapter that builds one port chooser per MIDI input slot. It pairs the owning panel's
 * buildSlotWidget with the slot store's MIDI input list.
 */
package unnamed;

import com.drarovan.flt.prefs.DeviceSlotStore;
import com.drarovan.flt.prefs.PortSlot;

class MidiInWidgetFactory implements ComponentModel {

  final DeviceSlotStore settings;
  final ControllerSettingsPanel owner;

  MidiInWidgetFactory(final ControllerSettingsPanel owner, final DeviceSlotStore deviceSettings) {
    this.owner = owner;
    settings = deviceSettings;
  }

  public Component buildWidget(final PortSlot slot) {
    return owner.buildSlotWidget(slot, settings.midiInputs());
  }

  @Override
  public Component createWidget(final Object o) {
    // Items must be PortSlot instances, otherwise the cast throws.
    return buildWidget((PortSlot) o);
  }

}
