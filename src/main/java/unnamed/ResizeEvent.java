package unnamed;

import com.drarovan.windowing_system.Display;

public class ResizeEvent extends DisplayEvent {
	private Display display;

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
