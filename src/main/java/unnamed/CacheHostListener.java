package unnamed;

/**
 * Listens to the hosts a pooled object cache keeps widgets for: a change of a host (such as its
 * leaving the document) schedules the host for release; the release itself only drops hosts that
 * are no longer under a project document.
 */
class CacheHostListener implements EventListener {
	final PooledObjectCache cache;

	CacheHostListener(final PooledObjectCache cache) {
		this.cache = cache;
	}

	@Override
	public void eventOccurred(final Object event) {
		final Object source = event instanceof ValueHolder2 ? ((ValueHolder2) event).getValue() : event;
		if (source instanceof ParamSet) {
			cache.scheduleRelease((ParamSet) source);
		}
	}
}
