package unnamed;

/**
 * The value settings an automation curve maps its points with.
 */
public interface PresetSlot {
}
