package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationClipboardItem;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.UndoScope;
import java.util.HashMap;

public abstract class NamedObject extends AutomationObjectBase implements AutomationClipboardItem {
  protected String name = "";
  /**
   * Static and shared by every instance, with each object as a key; it is created lazily on the
   * first addListener call.
   */
  private static HashMap listeners;

  /**
   * Assigns a name to this named object.
   *
   * @param name the name to be assigned.
   */
  protected final void assignName(String name) {
    this.name = name;
  }

  @Override
  public void dispose() {
    assert FloatCore.isCodeGenEnabled(!isDisposed());
    if (listeners != null) {
      // Dropping the entry here keeps the static map from holding on to disposed objects.
      listeners.remove(this);
    }

    super.dispose();
  }

  public EffectChannelRef asEntity() {
    // The cast throws ClassCastException unless the runtime object is an EffectChannelRef.
    return (EffectChannelRef) TypeRegistry.registry.wrap((Context2)(EffectChannelRef) this);
  }

  public TypeRegistry getTypeInfo() {
    return TypeRegistry.registry;
  }

  public com.drarovan.ramona.core.ObjectPath createPath() {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    return new com.drarovan.ramona.core.ObjectPath(this, getTypeInfo().getTypeId());
  }

  public String getName() {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    return name;
  }

  /**
   * Makes an undoable transaction to change the name of this object.
   *
   * @param name the name to be assigned to this object.
   *
   * @see #updateName(String)
   */
  public final void setName(String name) {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    // With no undo scope, the name is still changed, but nothing is recorded or committed.
    UndoScope sep = UndoScope.forObject(this);
    if (sep != null) {
      // The record is made before updateName so the transaction sees the change.
      sep.record(createPath(), name);
    }
    updateName(name);
    if (sep != null) {
      sep.commit();
    }
  }

  /**
   * Updates the name of this objects, invoked inside an undoable transaction.
   *
   * @param name the name to be assigned to this object.
   */
  protected void updateName(String name) {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    setNameAndNotify(name);
  }

  /**
   * Changes the name of this named object and fires a change event if the name was actually changed.
   *
   * @param name the name to be assigned to this object.
   */
  protected void setNameAndNotify(String name) {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    assert FloatCore.isCodeGenEnabled(name != null);
    // An equal name changes nothing, so no change record, callback or event is produced.
    if (!name.equals(this.name)) {
      // The change is recorded while this.name still holds the old value.
      recordChange(getTypeInfo().getTypeId(), this, name);
      String oldName = this.name;
      this.name = name;
      // Subclasses are told of the change before external listeners are notified.
      onNameChanged(oldName);
      if (listeners != null) {
        ChangeSupport support = (ChangeSupport) listeners.get(this);
        if (support != null) {
          support.fireValueChanged(createPath(), name, oldName);
        }
      }
    }
  }

  /**
   * Invoked after the name of the object was changed.
   *
   * @param oldName the previous name of this object.
   */
  protected void onNameChanged(String oldName) {
    assert FloatCore.isCodeGenEnabled(isValidThread());

  }

  public void addListener(EventListener listener) {
    assert FloatCore.isCodeGenEnabled(listener != null);
    assert FloatCore.isCodeGenEnabled(isValidThread());
    assert FloatCore.isCodeGenEnabled(!isDisposed());
    if (listeners == null) {
      listeners = new HashMap();
    }

    ChangeSupport support = (ChangeSupport) listeners.get(this);
    if (support == null) {
      support = new ChangeSupport();
      listeners.put(this, support);
    }

    support.addListener(listener);
  }

  public void removeListener(EventListener listener) {
    assert FloatCore.isCodeGenEnabled(isValidThread());
    // Calling remove before any listener was ever added trips this assertion when assertions are
    // on.
    assert FloatCore.isCodeGenEnabled(listeners != null);
    if (listeners != null) {
      ChangeSupport support = (ChangeSupport) listeners.get(this);
      if (support != null) {
        support.removeListener(listener);
        // An emptied ChangeSupport is removed so the map holds no dead entries.
        if (support.getListenerCount() == 0) {
          listeners.remove(this);
        }
      }
    }
  }

  protected NamedObject() {}

  @Override
  public TypeDescriptor getDescriptor() {
    return getTypeInfo();
  }

  @Override
  public AutomationObjectBase getParent() {
    return asEntity();
  }

  @Override
  public TextContext getSchema() {
    return getTypeInfo();
  }

  @Override
  public Context2 asHandle() {
    return asEntity();
  }

  @Override
  public Group asTarget() {
    return asEntity();
  }

  @Override
  public BwpContext getMetaInfo() {
    return getTypeInfo();
  }

  @Override
  public Object clone() {
    return asEntity();
  }
}
