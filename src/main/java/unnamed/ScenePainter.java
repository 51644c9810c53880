package unnamed;

/**
 * Paints a scene (a component tree) off screen, as a thumbnail is made: the painter attaches the
 * scene's root to a display host for the time of the paint, with the colour the first paint starts
 * with and the pixel density asked for, and detaches it again when the paint is finished.
 */
public class ScenePainter {
    private Component root;
    private DisplayHost host;
    private boolean attachedRoot;
    private ChangeEvent2 startColor;
    private boolean offscreen;
    private int density = 1;
    private boolean finished;

    /** A painter for one paint of one scene. */
    public static ScenePainter obtain() {
        return new ScenePainter();
    }

    public void setRoot(final Component root) {
        assert Checks2.check(!finished);
        this.root = root;
    }

    /**
     * The host the scene is painted on. A root that has no host of its own is attached to it
     * until the paint is finished.
     */
    public void setDisplayHost(final DisplayHost host) {
        this.host = host;
        if (root != null && root.getDisplayHost() == null && host != null) {
            root.setDisplayHost(host);
            attachedRoot = true;
        }
    }

    /** Starts the paint with the colour of the event: the whole scene needs painting. */
    public void dispatch(final ChangeEvent2 event) {
        this.startColor = event;
        if (root != null) {
            root.repaint();
        }
    }

    /** Off screen, nothing of the paint reaches the display itself. */
    public void setOffscreen(final boolean offscreen) {
        this.offscreen = offscreen;
    }

    /** Device pixels per unit; four times the pixel scale. */
    public void setDensity(final int density) {
        assert Checks2.check(density > 0);
        this.density = density;
    }

    /** Ends the paint: a root the painter attached is detached from the host again. */
    public void finish() {
        if (attachedRoot && root != null && root.getDisplayHost() == host) {
            root.setDisplayHost(null);
        }
        attachedRoot = false;
        finished = true;
    }
}
