/*
 * Holds one integer setting, stored in a short and confined to 10 through 5000, that listeners can
 * watch. setValue records the change in the object's ChangeTransaction when there is one,
 * applyValue clamps, and clampAndStore writes. After writing it calls the onValueChanged hook and
 * fires this instance's listeners. All instances share one static listener map keyed by instance.
 * An instance's entry is created on first registration and pruned when its last listener leaves or
 * it is disposed.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeTransaction;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.PropertyRef;
import java.util.HashMap;

public abstract class AbstractRangedParameter extends Group
    implements EditorEventListener {

  /**
   * Null until the first addValueListener; each value is the ChangeSupport of the key instance.
   */
  private static HashMap syncListeners;
  /**
   * Starts at 85, inside the 10 to 5000 range; a short holds the whole range.
   */
  protected short value = 85;

  protected AbstractRangedParameter() {}

  protected final void reset() {}

  @Override
  public void dispose() {
    assert FloatCore.isCodeGenEnabled(!isDisposed());
    if (syncListeners != null) {
      syncListeners.remove(this);
    }
    super.dispose();
  }

  public MixerCore asMixerCore() {
    return (MixerCore) MixerFactory.INSTANCE.wrap(this);
  }

  public MixerFactory getMixerFactory() {
    return MixerFactory.INSTANCE;
  }

  @Override
  public PropertyRef getValueProperty() {
    assert FloatCore.isCodeGenEnabled(isValid());
    return new PropertyRef(this, getMixerFactory().getValueField());
  }

  @Override
  public int getValue() {
    assert FloatCore.isCodeGenEnabled(isValid());
    return this.value;
  }

  public final void setValue(int val) {
    assert FloatCore.isCodeGenEnabled(isValid());
    // Null when no transaction applies, and then the value is applied without recording or commit.
    // Otherwise the change is recorded before it is applied and committed after.
    ChangeTransaction session = ChangeTransaction.forObject(this);
    if (session != null) {
      session.recordChange(this.getValueProperty(), val);
    }
    applyValue(val);
    if (session != null) {
      session.commit();
    }
  }

  protected void applyValue(int val) {
    assert FloatCore.isCodeGenEnabled(isValid());
    assert FloatCore.isCodeGenEnabled(isValid());
    // Clamps before storing, e.g. 3 becomes 10 and 6000 becomes 5000.
    clampAndStore(Math.min(Math.max(val, 10), 5000));
  }

  protected void clampAndStore(int val) {
    assert FloatCore.isCodeGenEnabled(val >= 10);
    assert FloatCore.isCodeGenEnabled(val <= 5000);
    assert FloatCore.isCodeGenEnabled(isValid());
    // An equal value does nothing, so a repeated set sends no notice and fires no listener.
    if (val != this.value) {
      // The field-change notice goes out before the field is written; the listener event
      // afterwards carries both new and old values.
      notifyFieldChange(getMixerFactory().getValueField(), this, val);
      short oldValue = this.value;
      this.value = (short) val;
      onValueChanged(oldValue);
      if (syncListeners != null) {
        final ChangeSupport listeners = (ChangeSupport) syncListeners.get(this);
        if (listeners != null) {
          listeners.fireValueChanged(this.getValueProperty(), val, oldValue);
        }
      }
    }
  }

  protected void onValueChanged(int oldValue) {
    assert FloatCore.isCodeGenEnabled(isValid());
  }

  @Override
  public void addValueListener(EventListener listener) {
    assert FloatCore.isCodeGenEnabled(listener != null);
    assert FloatCore.isCodeGenEnabled(isValid());
    assert FloatCore.isCodeGenEnabled(!isDisposed());
    if (syncListeners == null) {
      syncListeners = new HashMap();
    }
    ChangeSupport listeners = (ChangeSupport) syncListeners.get(this);
    if (listeners == null) {
      listeners = new ChangeSupport();
      syncListeners.put(this, listeners);
    }
    listeners.addListener(listener);
  }

  @Override
  public void removeValueListener(EventListener listener) {
    assert FloatCore.isCodeGenEnabled(isValid());
    assert FloatCore.isCodeGenEnabled(syncListeners != null);
    if (syncListeners != null) {
      ChangeSupport listeners = (ChangeSupport) syncListeners.get(this);
      if (listeners != null) {
        listeners.removeListener(listener);
        // The entry leaves the map with its last listener, so no empty ChangeSupport stays behind.
        if (listeners.getListenerCount() == 0) {
          syncListeners.remove(this);
        }
      }
    }
  }

  @Override
  public Group asGroup() {
    return asMixerCore();
  }

  @Override
  public Device2 getDevice2() {
    return getMixerFactory();
  }

  @Override
  public Context2 asContext2() {
    return asMixerCore();
  }

  @Override
  public Clip2 getClip2() {
    return getMixerFactory();
  }

  @Override
  public Object clone() {
    return asMixerCore();
  }
}
