/*
 * Process-wide pool of ClipTrackWidget entries per ParamSet host, aiming for at most five entries
 * in total. acquire hands out a free entry of a host or creates a new one, keeping hosts in
 * most-recently-used order and freeing entries of older hosts when needed. scheduleRelease batches
 * hosts so that one posted ClearCacheTask later disposes the entries of those no longer inside a
 * ProjectDocument. releaseForDocument drops every host of a given document at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PooledObjectCache
{

	public static PooledObjectCache getInstance() {
		return INSTANCE;
	}

	private static final PooledObjectCache INSTANCE = new PooledObjectCache(5);

	private PooledObjectCache(int maxCount) {
		maxSize = maxCount;
	}

	/**
	 * Looks only at existing entries and leaves the recency order alone; returns null when the
	 * host has no free entry.
	 */
	public ClipTrackWidget findFreeEntry(ParamSet host) {
		List list = (List) entries.get(host);
		if (list != null) {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ClipTrackWidget entry = (ClipTrackWidget) iterator.next();
				if (entry.getUser() == null) {
					return entry;
				}
			}
		}
		return null;
	}

	public ClipTrackWidget acquire(ParamSet host) {
		assert Assertions3.check(host != null);
		assert Assertions3.check(host.findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class) != null);

		// Temporary hosts get a fresh widget that is never pooled or counted.
		if (host.isTemporary()) {
			return ClipTrackWidget.createFor(host);
		}

		// Moves the host to index 0, which eviction never touches.
		lruOrder.remove(host);
		lruOrder.add(0, host);
		ClipTrackWidget entry;
		List list = (List) entries.get(host);
		if (list == null) {
			list = new ArrayList(2);
			entries.put(host, list);
			// One listener per pooled host, added with its first list and removed when that list
			// goes.
			host.addListener(listener);
		} else {
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ClipTrackWidget freeEntry = (ClipTrackWidget) iterator.next();
				if (freeEntry.getUser() == null) {
					return freeEntry;
				}
			}

		}
		// Eviction runs only for referenced hosts, and before the count grows. With five entries
		// held nothing is freed and the new entry makes six; with six held, one free entry of an
		// older host goes first.
		if (host.getReferenceCount() > 0) {
			evict();
		}
		size++;
		entry = ClipTrackWidget.createFor(host);
		list.add(entry);
		return entry;
	}

	// Frees unused entries, first of unreferenced hosts, then of referenced ones; the most recent host is kept
	private void evict() {
		// Walks from the oldest host down to index 1, stopping once size is back at maxSize;
		// entries still in use are kept.
		for (int i = lruOrder.size() - 1; i >= 1 && size > maxSize; i--) {
			ParamSet host = (ParamSet) lruOrder.get(i);
			if (host.getReferenceCount() == 0) {
				List list = (List) entries.get(host);
				for (Iterator iterator = list.iterator(); iterator.hasNext() && size > maxSize;) {
					ClipTrackWidget entry = (ClipTrackWidget) iterator.next();
					if (entry.getUser() == null) {
						iterator.remove();
						entry.dispose();
						size--;
					}
				}

				// A host with no entries left is removed from all three structures. Removing by
				// index is fine here because the loop moves downward.
				if (list.isEmpty()) {
					host.removeListener(listener);
					entries.remove(host);
					lruOrder.remove(i);
				}
			}
		}

		// The second pass handles only referenced hosts, so unreferenced hosts are drained first.
		for (int i = lruOrder.size() - 1; i >= 1 && size > maxSize; i--) {
			ParamSet host = (ParamSet) lruOrder.get(i);
			if (host.getReferenceCount() <= 0) continue;
			List list = (List) entries.get(host);
			for (Iterator iterator1 = list.iterator(); iterator1.hasNext() && size > maxSize;) {
				ClipTrackWidget entry = (ClipTrackWidget) iterator1.next();
				if (entry.getUser() == null) {
					iterator1.remove();
					entry.dispose();
					size--;
				}
			}

			if (list.isEmpty()) {
				host.removeListener(listener);
				entries.remove(host);
				lruOrder.remove(i);
			}
		}

	}

	public void verifyReleased(ClipTrackWidget entry) {
		assert Assertions3.check(entry.getUser() == null);
	}

	final void scheduleRelease(ParamSet host) {
		assert Assertions3.check(host != null);
		assert Assertions3.check(entries.containsKey(host));

		// Only the first host added to an empty batch posts a task, so many calls share one flush.
		if (pendingRelease.isEmpty()) {
			AppContext.getUiExecutor().invokeLater(new ClearCacheTask(this));
		}
		pendingRelease.add(host);
	}

	final void flushPending() {
		for (Iterator hostIterator = pendingRelease.iterator(); hostIterator.hasNext();) {
			ParamSet host = (ParamSet) hostIterator.next();
			// Hosts already released earlier in the batch, or listed twice, fail containsKey and
			// are skipped. Hosts that are back inside a ProjectDocument keep their entries.
			if (entries.containsKey(host) && host.findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class) == null) {
				host.removeListener(listener);
				List list = (List) entries.remove(host);
				lruOrder.remove(host);
				for (Iterator entryIterator = list.iterator(); entryIterator.hasNext();) {
					ClipTrackWidget entry = (ClipTrackWidget) entryIterator.next();
					assert Assertions3.check(entry.getUser() == null);
					assert Assertions3.check(!entry.isDisposed());

					entry.dispose();
					size--;
				}

			}
		}

		pendingRelease.clear();
	}

	public void releaseForDocument(com.drarovan.flt.document.core.iface.ProjectDocument document) {
		assert Assertions3.check(document != null);
		for (Iterator iterator = entries.entrySet().iterator(); iterator.hasNext();) {
			java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
			ParamSet host = (ParamSet) entry.getKey();
			if (host.belongsTo(document)) {
				host.removeListener(listener);
				for (Iterator iterator1 = ((List) entry.getValue()).iterator(); iterator1.hasNext();) {
					ClipTrackWidget entry1 = (ClipTrackWidget) iterator1.next();
					assert Assertions3.check(entry1.getUser() == null);
					entry1.dispose();
					size--;
				}

				lruOrder.remove(host);
				// Removing through the iterator keeps the map walk valid.
				iterator.remove();
			}
		}

	}

	private final Map entries = new HashMap();
	private final List lruOrder = new ArrayList();
	private final int maxSize;
	/**
	 * Total entries across all hosts, checked against maxSize by evict.
	 */
	private int size;
	private final List pendingRelease = new ArrayList();
	private final EventListener listener = new CacheHostListener(this);

}
