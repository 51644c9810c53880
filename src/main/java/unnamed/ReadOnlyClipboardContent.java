/*
 * Content that rejects objects and lazy entries with IllegalStateException; Clipboard uses it to
 * stand for an empty clipboard.
 */
package unnamed;

import com.drarovan.windowing_system.Display;

class ReadOnlyClipboardContent extends ClipboardContent {
	ReadOnlyClipboardContent(Display display) {
		super(display);
	}

	@Override
	public void addObject(Object obj) {
		throw new IllegalStateException();
	}

	@Override
	public void addLazyEntry(LazyEntry entry) {
		throw new IllegalStateException();
	}
}
