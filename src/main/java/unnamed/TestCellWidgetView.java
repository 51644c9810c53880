package unnamed;

public interface TestCellWidgetView {

  // The type accessors the widget base answers with its widget type, as AssertionInfoWidgetView has them.
  Device2 getDeviceType();

  WidgetKind getWidgetKind();
}
