package unnamed;

/**
 * A value a settings group describes.
 */
public interface SettingsValue {
}
