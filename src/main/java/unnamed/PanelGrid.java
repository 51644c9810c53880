package unnamed;

public class PanelGrid {
}
