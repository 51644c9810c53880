package unnamed;

public class ToolbarTheme {
}
