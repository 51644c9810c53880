package unnamed;

public class ToolbarPanel {
}
