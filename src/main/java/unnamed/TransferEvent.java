/*
 * Display event that holds a display plus source and target clipboard contents, all fixed at
 * construction; only the display has an accessor.
 */
package unnamed;

import com.drarovan.windowing_system.Display;

public class TransferEvent extends DisplayEvent {
	private final Display display;

	private final ClipboardContent source;
	private final ClipboardContent target;

	public TransferEvent(Display display, ClipboardContent source, ClipboardContent target) {
		this.display = display;
		this.source = source;
		this.target = target;
	}

	@Override
	public Display getDisplay() {
		return display;
	}
}
