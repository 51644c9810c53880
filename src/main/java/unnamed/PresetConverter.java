package unnamed;

/**
 * Marker interface; it adds nothing to PresetListener.
 */
public interface PresetConverter extends PresetListener {
}
