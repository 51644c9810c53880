package unnamed;

/**
 * Marks items that are shown on a display.
 */
public interface DisplayMarker {
}
