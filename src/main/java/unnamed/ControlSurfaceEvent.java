package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * Work a control surface object posts from the control surface thread, to be run on the
 * document thread when the host gets to it.
 */
public abstract class ControlSurfaceEvent extends ControlSurfaceCommand {

    protected ControlSurfaceEvent(final ControlSurfaceObject source) {
        super(source);
    }
}
