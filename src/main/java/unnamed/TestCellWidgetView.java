package unnamed;

public interface TestCellWidgetView {
}
