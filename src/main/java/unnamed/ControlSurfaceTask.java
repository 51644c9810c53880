/*
 * A control-surface task that first offers its user action to the script input grabber when it is
 * posted to a queue. If the grabber consumes that action, running the task later does nothing;
 * otherwise run passes a newly created action to the application to execute.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

public abstract class ControlSurfaceTask extends ControlSurfaceRunnable {
    /**
     * Volatile, so the value set in postedToQueue is visible to run on any thread.
     */
    private volatile boolean mConsumed;

    protected ControlSurfaceTask(ControlSurfaceObject controlSurfaceObject) {
        super(controlSurfaceObject);
    }

    @Override
    public void postedToQueue(TaskQueue taskQueue) {
        super.postedToQueue(taskQueue);
        assert Assertions3.check(this.mControlSurfaceObject.isControlSurfaceThread());
        ScriptInputGrabber controlSurfaceScriptInputGrabber = ControlSurfaceObject.getControlSurfaceScriptInputGrabber();
        if (controlSurfaceScriptInputGrabber != null) {
            if (controlSurfaceScriptInputGrabber.consume(this.createTask())) {
                this.mConsumed = true;
                return;
            }
        }
    }

    public abstract UserAction createTask();

    @Override
    protected void run() {
        if (this.mConsumed) {
            return;
        }
        StudioApplication.getInstance().execute(this.createTask());
    }

}
