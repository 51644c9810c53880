package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * Control surface host, as its callers use it.
 */
public class ControlSurfaceHost {
    private ControlSurfaceObject controlSurfaceObject;


    public void addControlSurface(ControlSurfaceObject controlSurfaceObject) {
        this.controlSurfaceObject = controlSurfaceObject;
    }
}
