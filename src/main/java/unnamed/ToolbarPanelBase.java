package unnamed;

public class ToolbarPanelBase {
}
