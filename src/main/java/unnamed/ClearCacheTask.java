/*
 * Runnable posted to the UI executor that flushes a cache's pending host releases.
 */
package unnamed;

class ClearCacheTask implements Runnable {
	ClearCacheTask(PooledObjectCache cache) {
		super();
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.flushPending();
	}

	final PooledObjectCache cache;
}
