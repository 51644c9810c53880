package unnamed;

/**
 * The sizes the widgets of the registry are built with: those of the panel they are shown in (a
 * padding of 3 on each side).
 */
public class FactoryMetrics {

    private static final int PANEL_PADDING = 3;

    private final PanelMetrics panelMetrics = new PanelMetrics(Padding.of(PANEL_PADDING, PANEL_PADDING, PANEL_PADDING, PANEL_PADDING));

    public PanelMetrics getPanelMetrics() {
        return panelMetrics;
    }
}
