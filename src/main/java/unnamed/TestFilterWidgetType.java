package unnamed;

/**
 * Singleton type descriptor for test filter widgets, registered by the testing widgets module under
 * its name (id 0: found by name alone).
 */
public class TestFilterWidgetType
     extends CellWidget
{
  public static final TestFilterWidgetType INSTANCE = new TestFilterWidgetType();

  private TestFilterWidgetType() {
    super("test_filter_widget", 0);
  }
}
