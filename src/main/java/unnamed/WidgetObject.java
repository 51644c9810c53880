package unnamed;

public class WidgetObject {
}
