/*
 * Labels each device entry with the text the held DevicePreferences return for it through
 * getLabelText.
 */
package unnamed;

import com.drarovan.flt.prefs.DevicePreferences;

class DeviceLabelProvider implements LabelProvider {
    final DevicePreferences deviceHolder;
    final HardwareDeviceSelector selector;

    DeviceLabelProvider(HardwareDeviceSelector hardwareDeviceSelector, DevicePreferences devicePreferences) {
        this.selector = hardwareDeviceSelector;
        this.deviceHolder = devicePreferences;
    }

    public LabelValue labelFor(IndexedDevice device) {
        return new StringLabelValue(this.deviceHolder.getLabelText(device));
    }

    @Override
    public LabelValue getLabel(Object o) {
        // Any object that is not an IndexedDevice fails the cast with ClassCastException.
        return labelFor((IndexedDevice) o);
    }
}
