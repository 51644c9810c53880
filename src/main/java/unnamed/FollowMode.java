package unnamed;

/**
 * How the views follow the playback position.
 */
public enum FollowMode {
    /** No view follows. */
    OFF(false, false),
    /** The arranger follows, detail editors do not. */
    ARRANGER(true, false),
    /** The arranger and the detail editors follow. */
    ALL(true, true);

    private final boolean enabled;
    private final boolean inDetail;

    FollowMode(boolean enabled, boolean inDetail) {
        this.enabled = enabled;
        this.inDetail = inDetail;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean followsInDetail() {
        return inDetail;
    }
}
