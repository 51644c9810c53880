package unnamed;

/**
 * Stand-in: the preview engine is part of the audio engine, a host outside this program. It keeps
 * the preview's transport (position, running, volume) and whether the preview follows the project
 * transport, so the preview code runs; no sound is played (no preview).
 */
public class PreviewEngine {
    private final Transport2 transport = new Transport2();
    private boolean transportEnabled;

    /** The preview's own transport. */
    public Transport2 getTransport() {
        return transport;
    }

    /** Whether the preview plays in step with the project transport. */
    public void setTransportEnabled(final boolean transportEnabled) {
        this.transportEnabled = transportEnabled;
    }

    public boolean isTransportEnabled() {
        return transportEnabled;
    }
}
