/*
 * Adapter that turns each setting in a category into its control row through the owning panel's
 * buildSettingWidget.
 */
package unnamed;

import com.drarovan.flt.prefs.Setting;

class SettingWidgetFactory implements ComponentModel {

  final ControllerSettingsPanel owner;

  SettingWidgetFactory(final ControllerSettingsPanel owner) {
    this.owner = owner;
  }

  public Component buildWidget(final Setting setting) {
    return owner.buildSettingWidget(setting);
  }

  @Override
  public Component createWidget(final Object o) {
    // Items must be Setting instances, otherwise the cast throws.
    return buildWidget((Setting) o);
  }

}
