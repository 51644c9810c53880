package unnamed;

public interface WidgetAdapter {
}
