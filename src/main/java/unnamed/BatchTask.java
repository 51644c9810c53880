/*
 * Task that, when run, hands its target, item set and entry list to the handler's process method,
 * while lifetime, label and executor go to the Task base.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

class BatchTask extends Task {
	final CacheFile target;
	final Set items;
	final List entries;
	final TaskHandler handler;

	BatchTask(TaskHandler owner, Owner2 lifetime, String label, Executor executor,
	         CacheFile target, Set items, List entries) {
		super(lifetime, label, executor);
		this.handler = owner;
		this.target = target;
		this.items = items;
		this.entries = entries;
	}

	@Override
	public void run() {
		this.handler.process(this.target, this.items, this.entries);
	}
}
