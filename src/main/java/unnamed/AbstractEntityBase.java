/*
 * Adapts a widget to the EntityView interface by forwarding each accessor to one of two objects.
 * The as... methods and clone return getPrimary, which each subclass must supply. The get...
 * accessors return getSecondary. Nothing is cached here, so each call looks its target up again.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractEntityBase extends Widget
  implements EntityView
{
  protected AbstractEntityBase()
  {
  }

  /**
   * Final and empty, so subclasses cannot hook this step.
   */
  protected final void setup()
  {
  }

  public abstract MixerButtonsElement getPrimary();

  /**
   * The base version always throws IllegalStateException, so every get... accessor below fails
   * until a subclass overrides this method.
   */
  public MixerButtonsWidget getSecondary()
  {
    throw new IllegalStateException();
  }

  @Override
  public void checkInvariants()
    throws InvariantFailedException
  {
    super.checkInvariants();
  }

  @Override
  public WidgetDescriptor getWidgetDescriptor()
  {
    return getSecondary();
  }

  @Override
  public Widget asWidget()
  {
    return getPrimary();
  }

  @Override
  public Device2 getDevice2()
  {
    return getSecondary();
  }

  @Override
  public Context2 asContext2()
  {
    return getPrimary();
  }

  @Override
  public PeerLayout getPeerLayout()
  {
    return getSecondary();
  }

  @Override
  public PaddedBox asPaddedBox()
  {
    return getPrimary();
  }

  @Override
  public PeerStyle getPeerStyle()
  {
    return getSecondary();
  }

  @Override
  public EditorStyle asEditorStyle()
  {
    return getPrimary();
  }

  @Override
  public PeerBounds getPeerBounds()
  {
    return getSecondary();
  }

  @Override
  public EditorBounds asEditorBounds()
  {
    return getPrimary();
  }

  @Override
  public PeerInput getPeerInput()
  {
    return getSecondary();
  }

  @Override
  public Component asComponent()
  {
    return getPrimary();
  }

  @Override
  public DelegateDescriptor getDelegateDescriptor()
  {
    return getSecondary();
  }

  @Override
  public EditorDelegate asEditorDelegate()
  {
    return getPrimary();
  }

  @Override
  public Group asGroup()
  {
    return getPrimary();
  }

  @Override
  public Clip2 getClip2()
  {
    return getSecondary();
  }

  /**
   * Returns the primary element itself, not a copy of this object.
   */
  @Override
  public Object clone()
  {
    return getPrimary();
  }
}
