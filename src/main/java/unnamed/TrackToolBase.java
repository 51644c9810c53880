package unnamed;

/**
 * A tool that works on one track: it is bound to the track, given its defaults and set up, and is
 * then ready to be applied to targets in a project.
 */
public abstract class TrackToolBase {

    private TrackRef track;
    private boolean setUp;

    protected TrackToolBase() {
    }

    protected void bind(TrackRef track) {
        assert Assert.check(track != null);
        assert Assert.check(this.track == null);
        this.track = track;
    }

    /** Gives the tool its default settings; the base has none. */
    protected void initDefaults() {
    }

    protected void setup() {
        assert Assert.check(track != null);
        setUp = true;
    }

    public boolean isReady() {
        return track != null && setUp;
    }

    public abstract void applyTool(ToolTarget target, Prj project);
}
