package unnamed;

public class CursorWidgetBase {
}
