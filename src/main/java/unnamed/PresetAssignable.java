package unnamed;

/**
 * Something a preset can be loaded into.
 */
public interface PresetAssignable {
}
