package unnamed;

/**
 * Listens to the widget of a modulation panel: when the items the widget shows change, the panel
 * is laid out again around them.
 */
public class PanelListener implements EventListener {
    private final ModulationPanelView panel;

    public PanelListener(final ModulationPanelView panel) {
        this.panel = panel;
    }

    @Override
    public void eventOccurred(final Object event) {
        panel.layout();
    }
}
