package unnamed;

/**
 * Reads the presets of an index entry.
 */
public interface PresetReader {
}
