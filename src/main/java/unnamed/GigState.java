package unnamed;

/**
 * The state of a gig that a time-scale action acts on: a timed event that can be muted; muted
 * gigs are left out of the scaling.
 */
public abstract class GigState extends TimedEvent {
    private boolean muted;

    protected GigState() {
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(final boolean muted) {
        this.muted = muted;
    }
}
