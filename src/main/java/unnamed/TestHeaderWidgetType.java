package unnamed;

/**
 * Singleton type descriptor for test header widgets, registered by the testing widgets module under
 * its name (id 0: found by name alone).
 */
public class TestHeaderWidgetType
     extends CellWidget
{
  public static final TestHeaderWidgetType INSTANCE = new TestHeaderWidgetType();

  private TestHeaderWidgetType() {
    super("test_header_widget", 0);
  }
}
