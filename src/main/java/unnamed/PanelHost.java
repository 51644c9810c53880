package unnamed;

/**
 * Marker interface for panel hosts; it adds no members.
 */
public interface PanelHost extends ExtendedVisitor, ClipItem, ItemContext {
    /** The graphics of the display the host's panels are shown on. */
    default AppContext.DisplayGraphics getRenderer() {
        return AppContext.current().getRenderer();
    }

    /** The model of the panels this host shows. */
    PanelModel getPanelModel();

    /** The panel the host shows under the type, or null when it shows none. */
    Object getPanel(PanelType type);
}
