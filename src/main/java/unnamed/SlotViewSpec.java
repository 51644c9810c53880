package unnamed;

/**
 * Marker for what a clip slot view is asked to show.
 */
public interface SlotViewSpec {
}
