/*
 * Singleton type descriptor for the assertion info widget, registered under a name and numeric id
 * with CellWidget.INSTANCE as its parent; it builds bare widget instances.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class AssertionInfoWidgetType
     extends CellWidget
{
  public static final AssertionInfoWidgetType INSTANCE = new AssertionInfoWidgetType();

  private AssertionInfoWidgetType() {
    super("assertion_info_widget", 3343);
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
    return AssertionInfoWidget.class;
  }

  /**
   * Uses the empty constructor, so the widget has no info and unit id 0 until initialize and
   * initBase are called, as AssertionInfoWidget.create does.
   */
  protected AssertionInfoWidget newWidget() {
    return new AssertionInfoWidget();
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
