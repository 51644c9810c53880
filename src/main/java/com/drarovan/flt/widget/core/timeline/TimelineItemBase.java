/*
 * Base for timeline items bound to a MIDI note target and an owning note track, with an enabled
 * flag that notifies listeners when it flips. bind or setTarget stores the model and owner;
 * afterBind then calls onBind, and destroy calls onUnbind, clears the model and drops the item's
 * listeners. Listeners are kept in a static map from item to its own ChangeSupport, and
 * applyEnabled fires changes to that support. Peer-side accessors return the shared
 * WrapperRegistry and editor-side ones the item's wrapper, and an expression context is built
 * lazily with the item exposed as "track".
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.AbstractTimelineBase;
import unnamed.Assertions2;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.ChangeSupport;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EventListener;
import unnamed.ExpressionHost;
import unnamed.MidiNoteTarget;
import unnamed.NoteTrackBase;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

public abstract class TimelineItemBase
  extends AbstractTimelineBase
  implements ExpressionHost
{
  protected MidiNoteTarget model;
  protected NoteTrackBase owner = null;
  // Change support per instance, created lazily when the first listener is added
  private static HashMap listeners;
  protected boolean enabled = false;
  /**
   * Cached by getEvalContext and dropped by reset, so the next call rebuilds it.
   */
  private com.drarovan.ramona.expression.eval.EvalContext evalContext;

  protected TimelineItemBase() {
  }

  protected final void bind(MidiNoteTarget newModel, NoteTrackBase newOwner) {
    // A null model keeps the previous one, while the owner is always replaced, even with null.
    if (newModel != null) {
      this.model = newModel;
    }

    this.owner = newOwner;
  }

  @Override
  public void afterBind() {
    super.afterBind();
    // onBind runs only when a model is bound; with none, subclasses get no bind callback.
    if (this.model != null) {
      this.onBind(this.model);
    }
  }

  @Override
  public void destroy() {
    // Destroying an item twice trips this assertion when assertions are enabled.
    assert Assertions2.check(!this.isDestroyed());
    // onUnbind sees the model before it is cleared, mirroring onBind in afterBind.
    if (this.model != null) {
      this.onUnbind(this.model);
      this.model = null;
    }

    // Without this the static map would keep the destroyed item and its support reachable.
    if (listeners != null) {
      listeners.remove((Object)this);
    }

    super.destroy();
  }

  public ChannelSelectionPanel getWrapper() {
    return (ChannelSelectionPanel)WrapperRegistry.INSTANCE.wrap(this);
  }

  public WrapperRegistry getRegistry() {
    return WrapperRegistry.INSTANCE;
  }

  protected void onBind(MidiNoteTarget target) {
    assert target != null;
  }

  protected void onUnbind(MidiNoteTarget target) {
    assert target != null;
  }

  public MidiNoteTarget getModel() {
    return this.model;
  }

  public com.drarovan.ramona.core.Reference getReference() {
    assert Assertions2.check(this.isAttached());
    // A new Reference is built on each call from the registry's key, and the item must be
    // attached.
    return new com.drarovan.ramona.core.Reference(this, this.getRegistry().getKey());
  }

  public NoteTrackBase getOwner() {
    return this.owner;
  }

  public com.drarovan.ramona.core.ValueHandle getValueHandle() {
    assert Assertions2.check(this.isAttached());
    return new com.drarovan.ramona.core.ValueHandle(this, this.getRegistry().getValueKey());
  }

  public boolean isEnabled() {
    assert Assertions2.check(this.isAttached());
    return this.enabled;
  }

  public void setEnabled(boolean flag) {
    assert this.isAttached();
    this.applyEnabled(flag);
  }

  protected void applyEnabled(boolean flag) {
    assert this.isAttached();
    // Setting the current value does nothing: no hook call and no event.
    if (flag != this.enabled) {
      boolean oldValue = this.enabled;
      this.enabled = flag;
      // The hook receives the old value, not the new one; a change from false to true passes
      // false.
      this.onEnabledChanged(oldValue);
      if (listeners != null) {
        ChangeSupport support = (ChangeSupport)listeners.get((Object)this);
        if (support != null) {
          // Fired after the field and hook are updated, with a new value handle each time, new
          // value first, then old.
          support.fireValueChanged(this.getValueHandle(), flag, oldValue);
        }

      }
    }
  }

  protected void onEnabledChanged(boolean flag) {
    assert Assertions2.check(this.isAttached());
  }

  public void addListener(EventListener listener) {
    assert Assertions2.check(listener != null);
    assert Assertions2.check(this.isAttached());
    assert Assertions2.check(!this.isDestroyed());
    // The shared map is created when the first listener of any item is added.
    if (listeners == null) {
      listeners = new HashMap();
    }

    ChangeSupport support = (ChangeSupport)listeners.get((Object)this);
    // One ChangeSupport per item, created on its first listener.
    if (support == null) {
      support = new ChangeSupport();
      listeners.put((Object)this, (Object)support);
    }

    support.addListener(listener);
  }

  public void removeListener(EventListener listener) {
    assert Assertions2.check(this.isAttached());
    assert Assertions2.check(listeners != null);
    // Guarded as well as asserted, so with assertions off a removal before any add is ignored.
    if (listeners != null) {
      ChangeSupport support = (ChangeSupport)listeners.get((Object)this);
      if (support != null) {
        support.removeListener(listener);
        // Dropping an empty support keeps items with no listeners out of the map; the next add
        // creates a new one.
        if (support.getListenerCount() == 0) {
          listeners.remove((Object)this);
        }
      }
    }
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public com.drarovan.ramona.expression.eval.EvalContext getEvalContext() {
    assert this.isInitialized();
    assert this.isValid();
    if (this.evalContext == null) {
      this.evalContext = this.createEvalContext();
    }

    return this.evalContext;
  }

  @Override
  protected void reset() {
    assert this.isValid();
    super.reset();
    // Cleared after the parent reset, so the next getEvalContext builds a new context.
    this.evalContext = null;
  }

  @Override
  protected void populateEvalContext(com.drarovan.ramona.expression.eval.EvalContext env) {
    super.populateEvalContext(env);
    // Exposes the item's reference as "track" to expressions; getReference asserts the item is
    // attached.
    env.put("track", this.getReference());
  }

  @Override
  public void validate()
    throws InvariantFailedException
  {
    super.validate();
    // Only items whose requiresModel is true must have a model to pass validation.
    assert Assertions2.check(this.requiresModel() ? this.getModel() != null : true);
  }

  @Override
  public CellWidget getPeerState() {
    return this.getRegistry();
  }

  @Override
  public AbstractTimelineBase getEditorState() {
    return this.getWrapper();
  }


  @Override
  public Device2 getPeerContext() {
    return this.getRegistry();
  }

  @Override
  public com.drarovan.ramona.core.Context2 getEditorContext() {
    return this.getWrapper();
  }

  @Override
  public PeerBounds getPeerBounds() {
    return this.getRegistry();
  }

  @Override
  public EditorBounds getEditorBounds() {
    return this.getWrapper();
  }

  @Override
  public PeerInput getPeerInput() {
    return this.getRegistry();
  }

  @Override
  public Component getEditorInput() {
    return this.getWrapper();
  }

  @Override
  public PeerTiming getPeerTiming() {
    return this.getRegistry();
  }

  @Override
  public EditorDelegate getEditorTiming() {
    return this.getWrapper();
  }

  @Override
  public com.drarovan.ramona.core.Group getEditorTheme() {
    return this.getWrapper();
  }

  @Override
  public Clip2 getPeerColors() {
    return this.getRegistry();
  }

  @Override
  public Object clone() {
    // Returns the wrapper, not a copy of this item.
    return this.getWrapper();
  }

  /** Binds the model and its owning track (the panels' name of bind, D17). */
  protected final void setTarget(MidiNoteTarget newModel, NoteTrackBase newOwner) {
    // Same as bind: a null model keeps the current one, and the owner is always replaced.
    this.bind(newModel, newOwner);
  }

  /** The pointer shape over the item: the standard arrow unless an item shows another. */
  public unnamed.CursorShape getCursor() {
    return unnamed.CursorShapes.standard();
  }
}
