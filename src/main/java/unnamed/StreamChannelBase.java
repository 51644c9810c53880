package unnamed;

/**
 * A channel of events of a note session: it is started on first use, opened and closed on the
 * session, and notes since when it has been idle.
 */
abstract class StreamChannelBase {

    boolean started;
    /** When the channel became idle, or 0 while it is in use. */
    long idleSince;

    /** Opens the channel on its session. */
    void start() {
        started = true;
        open();
    }

    abstract boolean isActive();

    abstract void open();

    abstract void close();

    /** Closes a channel that has been idle since before the given time; true when it was closed. */
    boolean closeIfIdleSince(long time) {
        if (started && !isActive() && idleSince != 0 && idleSince < time) {
            close();
            started = false;
            return true;
        }
        return false;
    }

    /** Sends what was queued before the channel was subscribed; nothing is queued by default. */
    void flushPending() {
    }
}
