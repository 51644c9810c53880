/*
 * Makes one ControllerSettingsPanel per ProfileDevice item; createWidget casts its argument, so an
 * item of any other type throws ClassCastException.
 */
package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

class PreferenceItemFactory implements ComponentModel {
    final ControllerPreferences owner;
    PreferenceItemFactory(ControllerPreferences owner) {
        this.owner = owner;
    }

    public Component createItem(ProfileDevice device) {
        return ControllerSettingsPanel.create(device);
    }

    @Override
    public Component createWidget(Object v) {
        return createItem((ProfileDevice) v);
    }
}
