/*
 * Setting item that reports through isOn whether it is switched on.
 */
package unnamed;

public interface SwitchableSetting extends SettingItem
{
	public abstract boolean isOn();
}
