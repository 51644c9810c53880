package unnamed;

/**
 * Marker for the items a slot container holds, one for each clip it shows.
 */
public interface SlotItem {
}
