package unnamed;

/**
 * The mouse pointer over a display, as interactions see it: a drag may hide it while it runs.
 */
public class PointerState {
    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }
}
