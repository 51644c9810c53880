package unnamed;

/**
 * What holds a stack of panels and shows the panels a resource gives.
 */
public interface PanelStackOwner {
    void setPanels(ResourceSource panels);
}
