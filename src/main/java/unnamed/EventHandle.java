package unnamed;

/**
 * The handle of an automation event, by which a drag moves it.
 */
public interface EventHandle extends LaneHandle {
}
