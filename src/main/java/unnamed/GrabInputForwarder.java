package unnamed;

/**
 * Routes the input of all control surfaces to a grab while it is active: once the grab is ready,
 * stream events and script actions go to it and no longer reach the drivers.
 */
class GrabInputForwarder implements FilterCallback, ScriptInputGrabber {

    private final ControlSurfaceGrab grab;

    GrabInputForwarder(ControlSurfaceGrab grab) {
        this.grab = grab;
    }

    @Override
    public boolean accept(EventStreamChannel stream, StreamEvent event) {
        if (!grab.ready) {
            return false;
        }
        grab.handleEvent(new SurfaceInputEvent(stream, event));
        return true;
    }

    /** The forwarder keeps no state between events. */
    @Override
    public void reset() {
    }

    public boolean consume(UserAction action) {
        if (!grab.ready) {
            return false;
        }
        grab.handleEvent(new SurfaceInputEvent(action));
        return true;
    }
}
