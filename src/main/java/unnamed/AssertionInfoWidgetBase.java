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
  
}
