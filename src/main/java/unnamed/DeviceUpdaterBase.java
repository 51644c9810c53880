package unnamed;

import com.drarovan.ramona.core.UpdateQueue;

/**
 * Updates a device: its target is queued for the project's next update.
 */
public abstract class DeviceUpdaterBase {

    private UpdateTarget target;

    protected DeviceUpdaterBase() {
    }

    protected void update(final UpdateTarget target, final Project project, final UpdateQueue queue) {
        this.target = target;
        queue.add(target);
    }

    /** Hook run after an update was queued. */
    protected void onUpdated() {
    }

    public UpdateTarget getTarget() {
        return target;
    }
}
