/*
 * Captures every argument of a runDeferred call in final fields at construction and replays them
 * on the scheduler when run. The owner goes to the superclass and can differ from the scheduler.
 */
package unnamed;

class DeferredInvocation extends OwnedRunnable {
	final TargetRef target;
	final ProjectManager mode;
	final CallbackList listener;
	final Processor options;
	final CallbackSpec callbacks;
	final long timestamp;
	final boolean enabled;
	final LibraryBrowser scheduler;

	DeferredInvocation(LibraryBrowser scheduler, LibraryBrowser owner, TargetRef target, ProjectManager mode,
			CallbackList listener, Processor options, CallbackSpec callbacks, long timestamp, boolean enabled) {
		super(owner);
		this.scheduler = scheduler;
		this.target = target;
		this.mode = mode;
		this.listener = listener;
		this.options = options;
		this.callbacks = callbacks;
		this.timestamp = timestamp;
		this.enabled = enabled;
	}

	@Override
	public void run() {
		// Arguments are passed in the same order the constructor received them.
		this.scheduler.runDeferred(this.target, this.mode, this.listener, this.options, this.callbacks, this.timestamp,
				this.enabled);
	}
}
