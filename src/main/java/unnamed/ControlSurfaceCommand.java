package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A command a controller extension gave to an object of the host, queued until the host runs it.
 * Queued commands with the same reduction key are merged into one with reduce.
 */
public abstract class ControlSurfaceCommand extends Event implements AppEvent {

    protected final ControlSurfaceObject mControlSurfaceObject;

    protected ControlSurfaceCommand(ControlSurfaceObject controlSurfaceObject) {
        this.mControlSurfaceObject = controlSurfaceObject;
    }

    public ControlSurfaceObject getControlSurfaceObject() {
        return mControlSurfaceObject;
    }

    /** Commands with equal keys are merged; null keeps the command apart. */
    public Object getReductionKey() {
        return null;
    }

    /** Takes a later command with the same key into this one. */
    public void reduce(Event later) {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be merged");
    }

    /** Carries out the command. */
    protected abstract void run();

    /** Runs the command, bracketed as the processing of an event. */
    public final void execute() {
        beginProcessing();
        try {
            run();
        } finally {
            endProcessing();
        }
    }
}
