/*
 * Singleton type descriptor for the test cell widget, registered under a name and numeric id with
 * CellWidget.INSTANCE as its parent.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class TestCellWidgetType
     extends CellWidget
{
  public static final TestCellWidgetType INSTANCE = new TestCellWidgetType();

  private TestCellWidgetType() {
    super("test_cell_widget", 3345);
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
    return TestCellWidget.class;
  }

  /**
   * The widget comes from the empty constructor with no test set and unit id 0;
   * TestCellWidget.create is the path that initializes it.
   */
  protected TestCellWidget newWidget() {
    return new TestCellWidget();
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
