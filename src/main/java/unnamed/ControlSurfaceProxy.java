package unnamed;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.ObjectThatWantsToDisposeOnControlSurfaceThread;

/**
 * A proxy that a controller extension holds for one fixed object of the host, such as a bitmap:
 * its target is set when it is made, and cleared when the proxy is disposed on the control
 * surface's thread.
 */
public abstract class ControlSurfaceProxy extends com.drarovan.flt.control_surface.proxy.ControlSurfaceProxy
        implements ObjectThatWantsToDisposeOnControlSurfaceThread {

    private final Class targetType;

    protected ControlSurfaceProxy(ControlSurfaceObject parent, Object target) {
        super(parent);
        this.targetType = target.getClass();
        setTarget(target);
    }

    @Override
    public Class getTargetType() {
        return targetType;
    }

    /** The fixed target sends no changes, so there is nothing to listen to. */
    @Override
    protected void connectToTarget(Object target) {
    }

    @Override
    protected void disconnectFromTarget(Object target) {
    }

    @Override
    public void disposeOnControlSurfaceThread() {
        clearTarget();
    }
}
