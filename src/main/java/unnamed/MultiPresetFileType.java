package unnamed;

/**
 * Marks the file types of banks that hold several presets.
 */
public interface MultiPresetFileType {
}
