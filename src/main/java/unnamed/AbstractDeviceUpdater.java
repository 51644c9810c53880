/*
 * Runs the inherited update and then onUpdated; since update is final, subclasses can hook in only
 * through onUpdated.
 */
package unnamed;

import com.drarovan.ramona.core.UpdateQueue;

public abstract class AbstractDeviceUpdater extends DeviceUpdaterBase {

	protected AbstractDeviceUpdater() {
	}

	protected final void update(UpdateTarget wrapper, Project project, UpdateQueue queue) {
		super.update(wrapper, project, queue);
		onUpdated();
	}
}
