/*
 * An abstract DeviceSettingsBase subclass that adds only a protected no-argument constructor.
 */
package unnamed;

public abstract class AbstractDeviceSettings extends DeviceSettingsBase {

    protected AbstractDeviceSettings() {
    }
}
