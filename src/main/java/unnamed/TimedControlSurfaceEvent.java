package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A control surface event that knows when it was posted, in nanoseconds of System.nanoTime.
 */
public abstract class TimedControlSurfaceEvent extends ControlSurfaceEvent {

    private final long time = System.nanoTime();

    protected TimedControlSurfaceEvent(final ControlSurfaceObject source) {
        super(source);
    }

    public long getTime() {
        return time;
    }
}
