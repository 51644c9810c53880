package unnamed;

public class GridPanelInteraction {
}
