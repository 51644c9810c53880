/*
 * Base for TestCheckWidget that ties each widget to the TestCheckWidgetType singleton, holds its
 * unit id and supplies theme colours. Every get...Type method returns that singleton, and every
 * as... method, as well as clone, returns toWidget(). The unit id stays 0 until initBase takes the
 * next id from TestingWidgets, which TestCheckWidget.create does after initialize.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class TestCheckWidgetBase
     extends AbstractTimelineBase
     implements TestCheckWidgetView
{
  protected TestCheckWidgetBase() {
  }

  protected final void setUp() {
  }

  /**
   * this is cast to TestCheckWidget before the type's cast, so any other subclass of this base
   * would throw ClassCastException here.
   */
  public TestCheckWidget toWidget() {
    return (TestCheckWidget) TestCheckWidgetType.INSTANCE.cast((Context2) (TestCheckWidget) this);
  }

  public TestCheckWidgetType getWidgetType() {
    return TestCheckWidgetType.INSTANCE;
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
   * 0 until initBase runs.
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

  /** The colours of the widget, from its theme. */
  public TestWidgetColors getColor() {
    // Each call builds a new TestWidgetColors, so callers such as createTextPanel keep one in a
    // local.
    return new TestWidgetColors(getTheme());
  }
}
