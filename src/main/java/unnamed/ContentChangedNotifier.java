/*
 * Applies one analyzer's results to a content: it adds the found objects, then the lazy entries,
 * and flushes the display frame only if the content is marked changed. runAnalyzer posts it
 * through display.runAndWait.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class ContentChangedNotifier implements Runnable {
	final List addedObjects;
	final List lazyEntriesToAdd;
	final ClipboardContent content;

	ContentChangedNotifier(ClipboardContent content, List addedObjects, List lazyEntriesToAdd) {
		this.content = content;
		this.addedObjects = addedObjects;
		this.lazyEntriesToAdd = lazyEntriesToAdd;
	}

	@Override
	public void run() {
		content.addObjects(addedObjects);
		{
			Iterator iter = lazyEntriesToAdd.iterator();
			while (iter.hasNext()) {
				LazyEntry entry = (LazyEntry) iter.next();
				assert Assertions.check(entry != null);
				content.addLazyEntry(entry);
			}
		}
		if (content.changed)
			content.display.flushFrame();
	}
}
