/*
 * Base for TestCellWidget that ties each widget to the TestCellWidgetType singleton and holds its
 * unit id. Every get...Type method returns that singleton, and every as... method, as well as
 * clone, returns toWidget(), this widget passed through the type's cast. The unit id stays 0 until
 * initBase runs, which TestCellWidget.create does after initialize.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class TestCellWidgetBase
     extends AbstractTimelineBase
     implements TestCellWidgetView
{
  protected TestCellWidgetBase() {
  }

  protected final void setUp() {
  }

  /**
   * this is cast to TestCellWidget before the type's cast, so any other subclass of this base
   * would throw ClassCastException here.
   */
  public TestCellWidget toWidget() {
    return (TestCellWidget) TestCellWidgetType.INSTANCE.cast((Context2) (TestCellWidget) this);
  }

  public TestCellWidgetType getWidgetType() {
    return TestCellWidgetType.INSTANCE;
  }

  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();
  }

  @Override
  public CellWidget getCellWidgetType() {
    return getWidgetType();
  }

  @Override
  public AbstractTimelineBase asTimelineBase() {
    return toWidget();
  }

  @Override
  public Device2 getDeviceType() {
    return getWidgetType();
  }

  @Override
  public Context2 asContext() {
    return toWidget();
  }

  @Override
  public PeerBounds getPeerBoundsType() {
    return getWidgetType();
  }

  @Override
  public EditorBounds asEditorBounds() {
    return toWidget();
  }

  @Override
  public PeerInput getPeerInputType() {
    return getWidgetType();
  }

  @Override
  public Component asComponent() {
    return toWidget();
  }

  @Override
  public WidgetKind getWidgetKind() {
    return getWidgetType();
  }

  @Override
  public EditorDelegate asEditorDelegate() {
    return toWidget();
  }

  @Override
  public Group asGroup() {
    return toWidget();
  }

  @Override
  public Clip2 getClipType() {
    return getWidgetType();
  }

  @Override
  public Object clone() {
    return toWidget();
  }
  

  /**
   * 0 means not yet assigned; initBase replaces it with the next id from TestingWidgets.
   */
  private int unitId;

  /** Gives the widget its unit id from the testing widgets module. */
  @Override
  protected void initBase() {
    super.initBase();
    unitId = TestingWidgets.nextUnitId();
  }

  public int getUnitId() {
    return unitId;
  }
}
