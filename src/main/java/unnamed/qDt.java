package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A command of a control surface, processed on the application thread.
 */
public abstract class qDt extends Event {

    private final ControlSurfaceObject controlSurfaceObject;

    protected qDt(ControlSurfaceObject controlSurfaceObject) {
        this.controlSurfaceObject = controlSurfaceObject;
    }

    public ControlSurfaceObject getControlSurfaceObject() {
        return controlSurfaceObject;
    }

    public abstract void process();
}
