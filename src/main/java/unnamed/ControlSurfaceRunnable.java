package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * Work that a control surface posts to a task queue, to be run for it later.
 */
public abstract class ControlSurfaceRunnable extends Event {

    protected final ControlSurfaceObject mControlSurfaceObject;
    private TaskQueue queue;

    protected ControlSurfaceRunnable(ControlSurfaceObject controlSurfaceObject) {
        this.mControlSurfaceObject = controlSurfaceObject;
    }

    /** Called once the work has been posted; it remembers the queue it went to. */
    public void postedToQueue(TaskQueue taskQueue) {
        this.queue = taskQueue;
    }

    protected abstract void run();
}
