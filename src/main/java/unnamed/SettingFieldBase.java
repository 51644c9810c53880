package unnamed;

/**
 * TODO
 */
public abstract class SettingFieldBase {
}
