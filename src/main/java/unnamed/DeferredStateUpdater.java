/*
 * Runnable that copies lanes to clips for each of its LaneSyncController's references that needs
 * an update, then clears the owner's updatePending flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

class DeferredStateUpdater implements Runnable {
	final LaneSyncController owner;

	DeferredStateUpdater(LaneSyncController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Locator locator = this.owner.getLocator();
		Track2 track = locator.getTrack();
		final List references = this.owner.getReferences();
		Iterator iterator = references.iterator();

		// References that need no update are skipped, and all of them are skipped when the locator
		// has no track. The flag is cleared only once the iterator is exhausted, so an exception
		// leaves it set.
		while (true) {
			OwnerReference reference;
			do {
				if (!iterator.hasNext()) {
					this.owner.updatePending = false;
					return;
				}

				reference = (OwnerReference) iterator.next();
			} while (track == null || !reference.needsUpdate());

			track.copyLaneToClip(locator, reference, false);
		}
	}
}
