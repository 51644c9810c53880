package unnamed;

public class WidgetEvent {
}
