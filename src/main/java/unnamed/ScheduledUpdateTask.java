/*
 * A timed update sink that passes each update it receives, together with the cache file it was
 * built with, to its owner's updateTask.
 */
package unnamed;

import java.util.Timer;

class ScheduledUpdateTask extends TimedUpdateSink {

	ScheduledUpdateTask(UpdateOwner owner, Timer timer, long timeout, CacheFile task) {
		super(timer, timeout);
		this.owner = owner;
		this.task = task;
	}

	final UpdateOwner owner;
	final CacheFile task;

	@Override
	protected void onUpdate(SetGroup node) {
		owner.updateTask(task, node);
	}
}
