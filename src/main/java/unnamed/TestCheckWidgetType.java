/*
 * Singleton type descriptor for the test check widget, registered under a name and numeric id with
 * CellWidget.INSTANCE as its parent.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class TestCheckWidgetType
     extends CellWidget
{
  public static final TestCheckWidgetType INSTANCE = new TestCheckWidgetType();

  private TestCheckWidgetType() {
    super("test_check_widget", 3281);
  }

  @Override
  public void initParents() {
    addParent(CellWidget.INSTANCE);
  }

  @Override
  protected void collectProperties(List list) {
    super.collectProperties(list);
  }

  @Override
  public void initProperties() {
    super.initProperties();
  }

  @Override
  public Class getWidgetClass() {
    return TestCheckWidget.class;
  }

  /**
   * The widget comes from the empty constructor with no test or result and unit id 0;
   * TestCheckWidget.create is the path that initializes it.
   */
  protected TestCheckWidget newWidget() {
    return new TestCheckWidget();
  }

  @Override
  protected AbstractTimelineBase createWidget() {
    return newWidget();
  }

  @Override
  protected Group createObject() {
    return newWidget();
  }
}
