package unnamed;

/**
 * An item of the settings.
 */
public interface SettingItem
{
}
