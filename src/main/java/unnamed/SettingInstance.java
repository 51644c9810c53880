package unnamed;

/**
 * An object that a setting type creates to hold the values of its settings.
 */
public interface SettingInstance {
}
