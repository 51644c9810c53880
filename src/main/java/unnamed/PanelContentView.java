package unnamed;

/**
 * Shows the panel being edited, with its children, as this view's content; it lays the panel out
 * again when the panel's width or height changes.
 */
public class PanelContentView extends Component {
    private final Panel panel;

    protected PanelContentView(final Panel panel) {
        this.panel = panel;
        setContent(panel);
        panel.getWidthModel().addListener(event -> relayout());
        panel.getHeightModel().addListener(event -> relayout());
    }

    public static PanelContentView create(final Panel panel) {
        return new PanelContentView(panel);
    }

    public Panel getPanel() {
        return panel;
    }

    private void relayout() {
        layoutContent();
        repaint();
    }
}
