package unnamed;

import com.drarovan.windowing_system.Display;

public class DisplayEvent2 extends DisplayEvent {
	private Display display;

	/**
	 * Only this event type takes its display in the constructor.
	 */
	public DisplayEvent2(Display display) {
		this.display = display;
	}

	/**
	 * Returns the display of this event.
	 *
	 * @return the display
	 */
	@Override
	public Display getDisplay() {
		return display;
	}
}
