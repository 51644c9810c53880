/*
 * Base for a control panel that forwards view accessors either to a shared descriptor or to itself
 * as a ControlPanelNode, and that offers helpers for binding panel state. The get... accessors
 * return ControlPanelDescriptor.INSTANCE. The as... accessors and clone return getNode, which
 * casts this object, so they throw ClassCastException on any instance that is not a
 * ControlPanelNode. The visible condition is created on first use and kept from then on.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class ControlPanelBase extends AbstractTimelineBase
  implements PanelViewAccess
{
  protected ControlPanelBase()
  {
  }

  /**
   * Final and empty, so subclasses cannot hook this step.
   */
  protected final void setup()
  {
  }

  private BooleanSetting2 visibleCondition;

  /** Whether the panel is shown, as a condition that follows setVisible. */
  protected MeterSource getVisibleCondition()
  {
    // Created on first use from the current visibility. Later changes arrive through the
    // bindVisible listener, which expects a Boolean event.
    if (visibleCondition == null) {
      visibleCondition = new BooleanSetting2(isVisible());
      bindVisible(event -> visibleCondition.setBoolValue(((Boolean) event).booleanValue()));
    }
    return visibleCondition;
  }

  /** Shows the label's text in the text label, now and at each change of the label. */
  protected void bindLabel(final TextLabel target, final LabelValue label)
  {
    // String.valueOf turns a null label value into the text "null".
    target.setText(String.valueOf(label.getValue()));
    label.addListener(event -> target.setText(String.valueOf(label.getValue())));
  }

  /** Keeps the target value equal to the condition's value. */
  protected void bindCondition(Object target, ConditionGroup condition)
  {
    Component.bind(target, condition);
  }

  public ControlPanelNode getNode()
  {
    return (ControlPanelNode)ControlPanelDescriptor.INSTANCE.cast((Context2)(ControlPanelNode)this);
  }

  public ControlPanelDescriptor getFactory()
  {
    return ControlPanelDescriptor.INSTANCE;
  }

  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();
  }

  @Override
  public CellWidget getCellWidget()
  {
    return getFactory();
  }

  @Override
  public AbstractTimelineBase asAbstractTimelineBase()
  {
    return getNode();
  }

  @Override
  public Device2 getDevice2()
  {
    return getFactory();
  }

  @Override
  public Context2 asContext2()
  {
    return getNode();
  }

  @Override
  public PeerBounds getPeerBounds()
  {
    return getFactory();
  }

  @Override
  public EditorBounds asEditorBounds()
  {
    return getNode();
  }

  @Override
  public PeerInput getPeerInput()
  {
    return getFactory();
  }

  @Override
  public Component asComponent()
  {
    return getNode();
  }

  @Override
  public DelegateDescriptor getDelegateDescriptor()
  {
    return getFactory();
  }

  @Override
  public EditorDelegate asEditorDelegate()
  {
    return getNode();
  }

  @Override
  public Group asGroup()
  {
    return getNode();
  }

  @Override
  public Clip2 getClip2()
  {
    return getFactory();
  }

  @Override
  public Object clone()
  {
    // Returns the node view of this object, not a copy.
    return getNode();
  }
}
