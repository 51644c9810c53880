package unnamed;

/**
 * Marker for the state a slot view shows.
 */
public interface SlotViewStateBase {
}
