/*
 * Abstract observable boolean slot row. setValue() stores a new value, runs the onValueChanged()
 * hook and then notifies the row's listeners through a ChangeSupport. Listener sets live in one
 * static map that every instance shares, keyed by the row itself. The first addListener() creates
 * the map, and it is never cleared afterwards. A row has an entry only while it has listeners: the
 * entry goes when its last listener is removed or on dispose(). Type accessors answer with
 * getSpec() and copy accessors with getOwner().
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class AbstractObservableBoolean extends ClipLauncherSlotRow implements
    ObservableBooleanApi {

  protected boolean value = false;
  /**
   * Raw map from each row to its ChangeSupport. It stays null until the first listener of any
   * instance is added.
   */
  private static HashMap listenerMap = null;

  public abstract AbstractHoleControl getOwner();

  public ObservableBooleanType getSpec() {
    // Throws IllegalStateException unless a subclass overrides it; createValueEvent() and the type
    // accessors below depend on it.
    throw new IllegalStateException();
  }

  public com.drarovan.ramona.core.ValueEvent createValueEvent() {
    assert AssertHelper.check(isAlive());
    return new com.drarovan.ramona.core.ValueEvent(this, getSpec().getPropertyId());
  }

  public boolean getValue() {
    assert AssertHelper.check(isAlive());
    return value;
  }

  public void setValue(final boolean val) {
    assert isAlive();
    setValueInternal(val);
  }

  /**
   * An equal value returns at once, so neither the hook nor the listeners run. For example, going
   * from false to true stores true, then calls onValueChanged(false), then fires (true, false), in
   * that order.
   */
  protected void setValueInternal(final boolean val) {
    assert isAlive();
    if (val == value) {
      return;
    }
    final boolean oldVal = value;
    value = val;
    onValueChanged(oldVal);
    if (listenerMap != null) {
      ChangeSupport l = (ChangeSupport) listenerMap.get(this);
      if (l != null) {
        l.fireValueChanged(createValueEvent(), val, oldVal);
      }
    }
  }

  protected void onValueChanged(final boolean oldVal) {
    assert AssertHelper.check(isAlive());
  }

  public void addListener(final EventListener l) {
    assert AssertHelper.check(l != null);
    assert AssertHelper.check(isAlive());
    // Only rows that are not read-only may take listeners, and only the assertion checks this.
    assert AssertHelper.check(!isReadOnly());
    if (listenerMap == null) {
      listenerMap = new HashMap();
    }

    ChangeSupport support = (ChangeSupport) listenerMap.get(this);
    if (support == null) {
      support = new ChangeSupport();
      listenerMap.put(this, support);
    }
    support.addListener(l);
  }

  public void removeListener(final EventListener l) {
    assert AssertHelper.check(isAlive());
    assert AssertHelper.check(listenerMap != null);
    if (listenerMap != null) {
      ChangeSupport support = (ChangeSupport) listenerMap.get(this);
      if (support != null) {
        support.removeListener(l);
        // Dropping the empty ChangeSupport keeps the shared map from holding on to a row that
        // nobody listens to.
        if (support.getListenerCount() == 0) {
          listenerMap.remove(this);
        }
      }
    }
  }

  @Override
  public void checkInvariants() throws InvariantFailedException {
    super.checkInvariants();
  }

  @Override
  public void dispose() {
    assert AssertHelper.check(!isReadOnly());
    // Removes the row's listeners from the static map before the supertype disposes the row, so
    // the map keeps no reference to it.
    if (listenerMap != null) {
      listenerMap.remove(this);
    }
    super.dispose();
  }

  // Narrowed accessors of the supertypes, served by getSpec() and getOwner()
  @Override
  public SlotRowType getSlotRowType() {
    return getSpec();
  }

  @Override
  public ClipLauncherSlotRow copyAsSlotRow() {
    return getOwner();
  }

  @Override
  public Device2 getDeviceDescriptor() {
    return getSpec();
  }

  @Override
  public com.drarovan.ramona.core.ModelObject copyAsModelObject() {
    return getOwner();
  }

  @Override
  public ElementType getElementType() {
    return getSpec();
  }

  @Override
  public Element copyAsElement() {
    return getOwner();
  }

  @Override
  public ViewType getViewType() {
    return getSpec();
  }

  @Override
  public View copyAsView() {
    return getOwner();
  }

  @Override
  public WidgetType getWidgetType() {
    return getSpec();
  }

  @Override
  public Widget copyAsWidget() {
    return getOwner();
  }

  @Override
  public ComponentType getComponentType() {
    return getSpec();
  }

  @Override
  public Component copyAsComponent() {
    return getOwner();
  }

  @Override
  public ControlType getControlType() {
    return getSpec();
  }

  @Override
  public Control copyAsControl() {
    return getOwner();
  }

  @Override
  public com.drarovan.ramona.core.BaseObject copyAsBaseObject() {
    return getOwner();
  }

  @Override
  public ObjectType getObjectType() {
    return getSpec();
  }

  @Override
  public Object clone() {
    return getOwner();
  }

  protected final void initState() {
  }

  protected AbstractObservableBoolean() {
  }

}
