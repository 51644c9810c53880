package unnamed;

/**
 * The ping of a control surface signal (property 5100): what the signal sends to find out that
 * the surface still answers.
 */
public class PingObject {
    private final ControlSurfaceSignal signal;

    public PingObject(ControlSurfaceSignal signal) {
        this.signal = signal;
    }

    public ControlSurfaceSignal getSignal() {
        return signal;
    }
}
