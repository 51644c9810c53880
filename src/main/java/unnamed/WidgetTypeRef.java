package unnamed;

public interface WidgetTypeRef {
}
