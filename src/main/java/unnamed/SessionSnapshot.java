package unnamed;

/**
 * The stored state of a browser session at one moment.
 */
public final class SessionSnapshot {
    private final byte[] data;

    private SessionSnapshot(final byte[] data) {
        this.data = data;
    }

    /** A snapshot of a copy of the data. */
    public static SessionSnapshot of(final byte[] data) {
        return new SessionSnapshot(data.clone());
    }

    public byte[] getData() {
        return data.clone();
    }
}
