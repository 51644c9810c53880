package unnamed;

public interface AssertionInfoWidgetView {
}
