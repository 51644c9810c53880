/*
 * Adapter for list widgets that turns each settings category into a component through the owning
 * panel's buildDeviceWidget.
 */
package unnamed;

import com.drarovan.flt.prefs.SettingsCategory;

class DeviceSelectorFactory implements ComponentModel {

  final ControllerSettingsPanel owner;

  DeviceSelectorFactory(final ControllerSettingsPanel owner) {
    this.owner = owner;
  }

  public Component buildWidget(final SettingsCategory category) {
    return owner.buildDeviceWidget(category);
  }

  @Override
  public Component createWidget(final Object o) {
    // Any item that is not a SettingsCategory throws a ClassCastException here.
    return buildWidget((SettingsCategory) o);
  }

}
