package unnamed;

/**
 * What the panes of a window are laid out with: the window's style.
 */
public class PaneContext {
    private final Object style;

    public PaneContext(final Object style) {
        this.style = style;
    }

    public Object getStyle() {
        return style;
    }
}
