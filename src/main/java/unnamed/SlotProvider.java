package unnamed;

/**
 * Marker type adding nothing to SlotBase.
 */
public interface SlotProvider extends SlotBase {
}
