package unnamed;

/**
 * A touch that moved while the finger stays down; it updates the gesture that a TouchEvent
 * started.
 */
public class TouchUpdateEvent extends TouchEvent {
	public TouchUpdateEvent() {
		super();
	}
}
