package unnamed;

/**
 * Wraps a panel as a dialog's content: expanded to the dialog's size or not, scrolled when it does
 * not fit or not.
 */
public class PanelWrapper extends DialogContentPane {
    private final Component panel;
    private boolean expanded;
    private boolean scrollable = true;

    protected PanelWrapper(final Component panel) {
        super(COLUMN, 0);
        this.panel = panel;
        add(panel);
        finish();
    }

    public static PanelWrapper wrap(final Component panel) {
        return new PanelWrapper(panel);
    }

    public Component getPanel() {
        return panel;
    }

    public void setExpanded(final boolean expanded) {
        this.expanded = expanded;
        setFillParent(expanded);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setScrollable(final boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
