package unnamed;

/**
 * The setting target kind: the concrete level under ObservableBooleanSetting, which its accessors
 * answer as this object at each level of its class chain.
 */
public abstract class SettingTarget extends ObservableBooleanSetting
{
}
