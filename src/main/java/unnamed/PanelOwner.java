package unnamed;

/**
 * What owns a panel: it holds the panel, which the files it shows are acquired for.
 */
public class PanelOwner {
    public Component panel;

    public PanelOwner(final Component panel) {
        this.panel = panel;
    }
}
