package unnamed;

public class ToolAction {
}
