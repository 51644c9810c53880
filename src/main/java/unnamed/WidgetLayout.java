package unnamed;

public class WidgetLayout {
}
