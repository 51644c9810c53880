package unnamed;

/**
 * Loads the presets of a device.
 */
public interface PresetLoader {
}
