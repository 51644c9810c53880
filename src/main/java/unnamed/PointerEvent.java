package unnamed;

import com.drarovan.windowing_system.Display;

public class PointerEvent extends DisplayEvent {
	private Display display;

	/**
	 * Returns the stored display, which nothing shown ever sets.
	 */
	@Override
	public Display getDisplay() {
		return display;
	}
}
