package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Generated-style base that answers every view and type query with the single widget type instance
 * or this widget cast through it.
 */
public abstract class AssertionInfoWidgetBase
     extends AbstractTimelineBase
     implements AssertionInfoWidgetView
{
  protected AssertionInfoWidgetBase() {
  }

  protected final void setUp() {
  }

  /**
   * Casts through the type instance, so a subclass other than AssertionInfoWidget fails here.
   */
  public AssertionInfoWidget toWidget() {
    return (AssertionInfoWidget) AssertionInfoWidgetType.INSTANCE.cast((Context2) (AssertionInfoWidget) this);
  }

  public AssertionInfoWidgetType getWidgetType() {
    return AssertionInfoWidgetType.INSTANCE;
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

  /**
   * clone returns this same widget, not a copy.
   */
  @Override
  public Object clone() {
    return toWidget();
  }

  private int unitId;

  /** Hook run before the widget sets up its parts; a new widget has no unit id yet. */
  protected void preInit() {
    assert Assertions3.check(unitId == 0);
  }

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
    return new TestWidgetColors(getTheme());
  }

  /** Adds the widget's entries to a context menu given as a menu builder; none by default. */
  protected void buildContextMenu(MenuBuilder menu, double x, double y, InputModifiers modifiers) {
  }

  /** The menu builder's entries, headers and separators go into the context menu in order. */
  @Override
  protected void buildContextMenu(ContentBuilder content, double x, double y, InputModifiers modifiers) {
    super.buildContextMenu(content, x, y, modifiers);
    final MenuBuilder menu = new MenuBuilder();
    buildContextMenu(menu, x, y, modifiers);
    for (MenuBuilder.Entry entry : menu.getEntries()) {
      if (entry.isHeader()) {
        content.addHeader(entry.getLabel());
      } else if (entry.getAction() == null) {
        content.addSeparator();
      } else {
        content.addItem(entry.getLabel(), entry.getAction());
      }
    }
  }
}
