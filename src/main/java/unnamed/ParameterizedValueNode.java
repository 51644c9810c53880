/*
 * Abstract model node holding one boolean flag that starts false. Changes to the flag run a
 * subclass hook first and then tell listeners. Listeners live in one static map shared by every
 * instance; the map is created on the first registration and keyed by node to a ChangeSupport, and
 * entries go when a node's last listener is removed or the node is disposed. Every owner getter
 * returns the UndockedDialogWindowWidget singleton, and every facade method, clone included,
 * returns the view that asFacade asks that singleton to create.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ParameterizedValueNode
  extends ModelObject
  implements BooleanModel {
  /**
   * Null until the first addListener call, so every reader checks for null before use; it holds
   * entries only for nodes that have had listeners added.
   */
  private static HashMap listeners;
  /**
   * Starts false; within this class only notifyValueChanged writes it.
   */
  protected boolean enabled;

  protected ParameterizedValueNode() {
    enabled = false;
  }

  protected final void resetState() {
  }

  @Override
  public void dispose() {
    // Dropping this node's ChangeSupport entry first stops the shared map from keeping listeners
    // of a disposed node; with assertions on, a second dispose fails the check.
    assert Assertions2.check(!isDisposed());
    if (ParameterizedValueNode.listeners != null) {
      ParameterizedValueNode.listeners.remove(this);
    }
    super.dispose();
  }

  public DeviceWindowView asFacade() {
    // Asks the singleton widget to create a view of this node and casts the result to
    // DeviceWindowView; the facade methods and clone below all return this call.
    return (DeviceWindowView) UndockedDialogWindowWidget.INSTANCE.createView((com.drarovan.ramona.core.CoreObject) (ParameterizedValueNode) this);
  }

  public UndockedDialogWindowWidget getOwner() {
    return UndockedDialogWindowWidget.INSTANCE;
  }

  public com.drarovan.ramona.core.ObjectEvent createEvent() {
    assert Assertions2.check(isAccessAllowed());
    // The event's source is this node and it carries the owner singleton's id.
    return new com.drarovan.ramona.core.ObjectEvent(this, getOwner().getId());
  }

  public boolean isEnabled() {
    assert Assertions2.check(isAccessAllowed());
    return enabled;
  }

  protected void setEnabled(final boolean enabled) {
    assert isAccessAllowed();
    // Goes through notifyValueChanged, so setting the value it already has does nothing.
    notifyValueChanged(enabled);
  }

  protected void notifyValueChanged(final boolean enabled) {
    assert isAccessAllowed();
    // An equal value returns here, so neither the hook nor any listener is called.
    if (enabled != this.enabled) {
      final boolean oldValue = this.enabled;
      // The field is updated before the hook runs, so onValueChanged reads the new value from the
      // field and gets the old one as its argument.
      this.enabled = enabled;
      onValueChanged(oldValue);
      if (ParameterizedValueNode.listeners != null) {
        final ChangeSupport support = (ChangeSupport) ParameterizedValueNode.listeners.get(this);
        if (support != null) {
          // Example: changing false to true sets the field to true, calls onValueChanged(false),
          // then fires with new true and old false; a node with no map entry fires nothing.
          support.fireValueChanged(createEvent(), enabled, oldValue);
        }
      }
    }
  }

  /**
   * Subclass hook, called after the field changes and before listeners hear of it; empty here.
   */
  protected void onValueChanged(final boolean old) {
    assert Assertions2.check(isAccessAllowed());
  }

  public void addListener(final EventListener listener) {
    assert Assertions2.check(listener != null);
    assert Assertions2.check(isAccessAllowed());
    assert Assertions2.check(!isDisposed());
    if (ParameterizedValueNode.listeners == null) {
      ParameterizedValueNode.listeners = new HashMap();
    }
    // Each node gets one ChangeSupport, created with its first listener, and later listeners join
    // the same one.
    ChangeSupport support = (ChangeSupport) ParameterizedValueNode.listeners.get(this);
    if (support == null) {
      support = new ChangeSupport();
      ParameterizedValueNode.listeners.put(this, support);
    }
    support.addListener(listener);
  }

  public void removeListener(final EventListener listener) {
    assert Assertions2.check(isAccessAllowed());
    assert Assertions2.check(ParameterizedValueNode.listeners != null);
    // The assertion expects the map to exist, but with assertions off a missing map just makes
    // removal a no-op.
    if (ParameterizedValueNode.listeners == null) {
      return;
    }
    final ChangeSupport support = (ChangeSupport) ParameterizedValueNode.listeners.get(this);
    if (support == null) {
      return;
    }
    support.removeListener(listener);
    // An entry is removed once its last listener is gone, so the map never keeps an empty
    // ChangeSupport.
    if (support.getListenerCount() == 0) {
      ParameterizedValueNode.listeners.remove(this);
    }
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public ModelObjectClass getModelClass() {
    // Each owner getter returns the same singleton, seen through a different interface.
    return getOwner();
  }

  @Override
  public ModelObject asModelObject() {
    return asFacade();
  }

  @Override
  public Device2 getDeviceOwner() {
    return getOwner();
  }

  @Override
  public com.drarovan.ramona.core.CoreObject asCoreObject() {
    return asFacade();
  }

  @Override
  public PeerLayout getLayoutOwner() {
    return getOwner();
  }

  @Override
  public DeviceWindowView asLayoutFacade() {
    return asFacade();
  }

  @Override
  public PeerState getStateOwner() {
    return getOwner();
  }

  @Override
  public EditorState asStateFacade() {
    return asFacade();
  }

  @Override
  public PeerOrder getOrderOwner() {
    return getOwner();
  }

  @Override
  public EditorOrder asOrderFacade() {
    return asFacade();
  }

  @Override
  public PeerSelection getSelectionOwner() {
    return getOwner();
  }

  @Override
  public EditorSelection asSelectionFacade() {
    return asFacade();
  }

  @Override
  public PeerBox getBoxOwner() {
    return getOwner();
  }

  @Override
  public PaddedBox asBoxFacade() {
    return asFacade();
  }

  @Override
  public PeerStyle getStyleOwner() {
    return getOwner();
  }

  @Override
  public EditorStyle asStyleFacade() {
    return asFacade();
  }

  @Override
  public PeerBounds getBoundsOwner() {
    return getOwner();
  }

  @Override
  public EditorBounds asBoundsFacade() {
    return asFacade();
  }

  @Override
  public PeerInput getInputOwner() {
    return getOwner();
  }

  @Override
  public Component asComponent() {
    return asFacade();
  }

  @Override
  public PeerTiming getTimingOwner() {
    return getOwner();
  }

  @Override
  public EditorDelegate asDelegateFacade() {
    return asFacade();
  }

  @Override
  public com.drarovan.ramona.core.CoreValue asCoreValue() {
    return asFacade();
  }

  @Override
  public Clip2 getClipOwner() {
    return getOwner();
  }

  @Override
  public Object clone() {
    // Returns the singleton's view of this node rather than a copy of it.
    return asFacade();
  }
}
