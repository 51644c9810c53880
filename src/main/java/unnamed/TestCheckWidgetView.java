package unnamed;

public interface TestCheckWidgetView {
}
