/*
 * Holds a parameter's label, enabled flag and modulation binding, each changed through the same
 * pipeline. The public setter opens an undo edit when an undo scope exists and calls an
 * overridable apply hook. The change method then ignores equal values, records the change, stores
 * the field, calls an on*Changed hook with the old value and notifies listeners. Listeners live in
 * three static maps keyed by parameter instance and shared by all parameters. dispose removes this
 * instance's entries. Meta getters return ParameterKind.INSTANCE, and peer getters return the peer
 * it maps this parameter to.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.HashMap;

import com.drarovan.ramona.core.BoolEvent;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.UndoScope;
import com.drarovan.ramona.core.ValueEvent;

import unnamed.AbstractIndexedNode;
import unnamed.AssertSupport;
import unnamed.BaseComponent;
import unnamed.BaseHandle;
import unnamed.Binding;
import unnamed.BwpContext;
import unnamed.ContextAlt;
import unnamed.DetectorBase;
import unnamed.EventListener;
import unnamed.ListenerSupport;
import unnamed.ModulationTarget;
import unnamed.ParameterInfo;
import unnamed.ParameterPeer;
import unnamed.TextContext;
import unnamed.Track4;
import unnamed.TextContext;

public abstract class ParameterBase extends BaseComponent implements ParameterPeer
{
  /**
   * A new parameter's label starts as "IN" and enabled starts as false.
   */
  protected String label;

  protected boolean enabled; 

  protected ModulationTarget binding; 

  /**
   * Static map from parameter to its ListenerSupport; it stays null until the first
   * addValueListener, so every reader checks for null first.
   */
  private static HashMap valueListeners;

  private static HashMap enabledListeners; 

  private static HashMap bindingListeners; 

  protected ParameterBase()
  {
    this.label = "IN"; 
    this.enabled = false; 
  }

  protected final void onInitialized()
  {
  }

  @Override
  public void dispose()
  {
    assert AssertSupport.check(!isDisposed());

    // Drops this parameter's listener entries so the shared static maps no longer refer to it
    // after disposal.
    if (valueListeners != null) {
      valueListeners.remove(this);
    }
    if (enabledListeners != null) {
      enabledListeners.remove(this);
    }
    if (bindingListeners != null) {
      bindingListeners.remove(this);
    }

    super.dispose();
  }

  public NamedDeviceSource asPeer()
  {
    // The cast requires this parameter to also be a NamedDeviceSource.
    return ((NamedDeviceSource)ParameterKind.INSTANCE.peerOf((NamedDeviceSource)this));
  }

  public ParameterKind getContext()
  {
    return ParameterKind.INSTANCE;
  }

  public ValueEvent createEvent()
  {
    assert (AssertSupport.check(isWritable()));

    return new ValueEvent(this, getContext().labelField());
  }

  @Override
  public String getLabel()
  {
    assert (AssertSupport.check(isWritable()));

    return this.label;
  }

  public final void setLabel(String newValue)
  {
    assert (AssertSupport.check(isWritable()));

    // UndoScope.of can return null; the label is still changed then, just without opening and
    // closing an edit.
    UndoScope undoScope = UndoScope.of(this);
    if (undoScope != null) {
      ValueEvent editEvent = createEvent();
      undoScope.beginEdit(editEvent, newValue);
    }
    // The change is applied between beginEdit and endEdit so the recorded change falls inside that
    // edit.
    applyLabel(newValue);
    if (undoScope != null)
      undoScope.endEdit();
  }

  /**
   * Subclasses can override this hook to intercept label changes; the default forwards to
   * changeLabel.
   */
  protected void applyLabel(String value)
  {
    assert (AssertSupport.check(isWritable()));

    changeLabel(value);
  }

  protected void changeLabel(String newValue)
  {
    assert (AssertSupport.check(isWritable()));

    // With assertions disabled, a null value reaches equals below and throws NullPointerException.
    assert (AssertSupport.check(newValue != null));

    // Setting the current value is a no-op: for example, with label "IN", changeLabel("IN")
    // records nothing, skips the hook and fires no event.
    if (newValue.equals(this.label))
      return;
    // The change is recorded before the field is overwritten.
    recordStringChange(getContext().labelField(), this, newValue);
    String oldValue = this.label;
    this.label = newValue;
    onLabelChanged(oldValue);
    if (valueListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)valueListeners.get(this);
      if (s != null)
        s.fireValueChanged(createEvent(), newValue, oldValue);
    }
  }

  protected void onLabelChanged(String oldValue)
  {
    assert (AssertSupport.check(isWritable()));
  }

  public void addValueListener(EventListener p)
  {
    assert (AssertSupport.check(p != null));

    assert (AssertSupport.check(isWritable()));

    assert (AssertSupport.check(!isDisposed()));

    if (valueListeners == null) {
      valueListeners = new HashMap();
    }
    ListenerSupport s = 
      (ListenerSupport)valueListeners.get(this);
    // Each parameter gets at most one ListenerSupport per map; later listeners are added to it.
    if (s == null) {
      s = new ListenerSupport();
      valueListeners.put(this, s);
    }
    s.addListener(p);
  }

  public void removeValueListener(EventListener p)
  {
    assert (AssertSupport.check(isWritable()));

    // Removing before any listener was ever added fails this assertion; with assertions off, the
    // call does nothing.
    assert (AssertSupport.check(valueListeners != null));

    if (valueListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)valueListeners.get(this);
      if (s != null) {
        s.removeListener(p);

        // An empty support is removed, so the map only holds parameters that still have listeners.
        if (s.getListenerCount() == 0)
          valueListeners.remove(this);
      }
    }
  }

  public BoolEvent createToggleEvent()
  {
    assert (AssertSupport.check(isWritable()));

    return new BoolEvent(this, getContext().enabledField());
  }

  public boolean isEnabled()
  {
    assert (AssertSupport.check(isWritable()));

    return this.enabled;
  }

  public final void setEnabled(boolean newValue)
  {
    assert (AssertSupport.check(isWritable()));

    UndoScope undoScope = UndoScope.of(this);
    if (undoScope != null) {
      BoolEvent editEvent = createToggleEvent();
      undoScope.beginEdit(editEvent, Boolean.valueOf(newValue));
    }
    applyEnabled(newValue);
    if (undoScope != null)
      undoScope.endEdit();
  }

  protected void applyEnabled(boolean value)
  {
    assert (AssertSupport.check(isWritable()));

    changeEnabled(value);
  }

  protected void changeEnabled(boolean newValue)
  {
    assert (AssertSupport.check(isWritable()));

    // As with the label, an unchanged flag returns before recording, calling the hook or notifying
    // listeners.
    if (newValue == this.enabled)
      return;
    recordBooleanChange(getContext().enabledField(), this, newValue);
    boolean oldValue = this.enabled;
    this.enabled = newValue;
    onEnabledChanged(oldValue);
    if (enabledListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)enabledListeners.get(this);
      if (s != null)
        s.fireValueChanged(createToggleEvent(), newValue, oldValue);
    }
  }

  protected void onEnabledChanged(boolean oldValue)
  {
    assert (AssertSupport.check(isWritable()));
  }

  /**
   * Tells the value's listeners that what the parameter stands for changed; its label stays the
   * same, so old and new value are both the label.
   */
  protected void updateTarget()
  {
    if (valueListeners != null) {
      ListenerSupport s =
        (ListenerSupport)valueListeners.get(this);
      if (s != null)
        s.fireValueChanged(createEvent(), this.label, this.label);
    }
  }

  /** Brings the parameter up to date with what it stands for; its listeners are told. */
  protected void refresh()
  {
    updateTarget();
  }

  public void addEnabledListener(EventListener p)
  {
    assert (AssertSupport.check(p != null));

    assert (AssertSupport.check(isWritable()));

    assert (AssertSupport.check(!isDisposed()));

    if (enabledListeners == null) {
      enabledListeners = new HashMap();
    }
    ListenerSupport s = 
      (ListenerSupport)enabledListeners.get(this);
    if (s == null) {
      s = new ListenerSupport();
      enabledListeners.put(this, s);
    }
    s.addListener(p);
  }

  public void removeEnabledListener(EventListener p)
  {
    assert (AssertSupport.check(isWritable()));

    assert (AssertSupport.check(enabledListeners != null));

    if (enabledListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)enabledListeners.get(this);
      if (s != null) {
        s.removeListener(p);

        if (s.getListenerCount() == 0)
          enabledListeners.remove(this);
      }
    }
  }

  public ModulationTarget getBinding()
  {
    assert (AssertSupport.check(isWritable()));

    return this.binding;
  }

  /**
   * Unlike label and enabled, no undo edit is opened here; the change is only recorded through
   * recordReferenceChange.
   */
  public final void setBinding(Binding newValue)
  {
    assert (AssertSupport.check(isWritable()));

    applyBinding(newValue);
  }

  protected void applyBinding(Binding value)
  {
    assert (AssertSupport.check(isWritable()));

    // Only null or a ModulationTarget is accepted; with assertions off, any other Binding makes
    // the cast below throw ClassCastException.
    assert (AssertSupport.check(value == null || (value instanceof ModulationTarget)));

    assert (AssertSupport.check(isWritable()));

    updateBinding((ModulationTarget)value);
  }

  protected void updateBinding(ModulationTarget newValue)
  {
    assert (AssertSupport.check(newValue == null || (newValue instanceof ModulationTarget)));

    assert (AssertSupport.check(isWritable()));

    // Returns when both values are null or when the current binding equals the new one. From null
    // to X, or from B to null, the change continues.
    if (((this.binding != null) || (newValue == null)) && (
      (this.binding == null) || (this.binding.equals(newValue))))
      return;
    recordReferenceChange(getContext().bindingField(), this, newValue, false);
    ModulationTarget oldValue = this.binding;
    this.binding = newValue;
    onBindingChanged(oldValue);
    if (bindingListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)bindingListeners.get(this);
      if (s != null)
        s.fireValueChanged(new Reference(this, getContext().bindingField()), newValue, oldValue);
    }
  }

  protected void onBindingChanged(ModulationTarget oldValue)
  {
    assert (AssertSupport.check(isWritable()));
  }

  public void addBindingListener(EventListener p)
  {
    assert (AssertSupport.check(p != null));

    assert (AssertSupport.check(isWritable()));

    assert (AssertSupport.check(!isDisposed()));

    if (bindingListeners == null) {
      bindingListeners = new HashMap();
    }
    ListenerSupport s = 
      (ListenerSupport)bindingListeners.get(this);
    if (s == null) {
      s = new ListenerSupport();
      bindingListeners.put(this, s);
    }
    s.addListener(p);
  }

  public void removeBindingListener(EventListener p)
  {
    assert (AssertSupport.check(p != null));

    assert (AssertSupport.check(isWritable()));

    assert (AssertSupport.check(bindingListeners != null));

    if (bindingListeners != null) {
      ListenerSupport s = 
        (ListenerSupport)bindingListeners.get(this);
      if (s != null) {
        s.removeListener(p);

        if (s.getListenerCount() == 0)
          bindingListeners.remove(this);
      }
    }
  }

  /**
   * These getters narrow the two calls above to each interface: the meta variants return
   * getContext() and the peer variants return asPeer().
   */
  @Override
  public DetectorBase getTypedMeta()
  {
    return getContext();
  }

  @Override
  public BaseComponent getTypedPeer()
  {
    return asPeer();
  }

  @Override
  public TextContext getNodeMeta()
  {
    return getContext();
  }

  @Override
  public Context2 getNodePeer()
  {
    return asPeer();
  }

  @Override
  public ContextAlt getIndexMeta()
  {
    return getContext();
  }

  @Override
  public AbstractIndexedNode getIndexPeer()
  {
    return asPeer();
  }

  @Override
  public TextContext getHandleMeta()
  {
    return getContext();
  }

  @Override
  public BaseHandle getHandlePeer()
  {
    return asPeer();
  }

  @Override
  public Track4 getInfoMeta()
  {
    return getContext();
  }

  @Override
  public ParameterInfo getInfoPeer()
  {
    return asPeer();
  }

  @Override
  public Group getGroupPeer()
  {
    return asPeer();
  }

  @Override
  public BwpContext getGroupMeta()
  {
    return getContext();
  }

  @Override
  public Object clone()
  {
    // Returns the peer from asPeer rather than a new copy.
    return asPeer();
  }

  @Override
  public ModulationTarget getBindingObject() {
    // Goes through getBinding, so the same writability assertion applies.
    return getBinding();
  }
}
