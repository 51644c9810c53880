package unnamed;

import com.drarovan.extension.callback.Callback;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * An observer a control surface object keeps for the driver: it watches something of the
 * document and hands what it sees to the driver's callback, queued to the control surface
 * thread.
 */
public abstract class QueuedValueObserver {

    protected final Callback mCallback;
    private final ControlSurfaceDriver controlSurface;
    private ControlSurfaceObject owner;

    protected QueuedValueObserver(final ControlSurfaceDriver controlSurface, final Callback callback) {
        assert Assertions3.check(controlSurface != null);
        assert Assertions3.check(callback != null);
        this.controlSurface = controlSurface;
        this.mCallback = callback;
    }

    /** Called once the object that keeps the observer has taken it. */
    public void added(final ControlSurfaceObject owner) {
        assert Assertions3.check(this.owner == null);
        this.owner = owner;
    }

    public ControlSurfaceObject getOwner() {
        return owner;
    }

    /** Runs on the document thread; the runnable runs later on the control surface thread. */
    protected final void queueCallback(final Runnable runnable) {
        ((ControlSurfaceContext) controlSurface).post(runnable);
    }
}
