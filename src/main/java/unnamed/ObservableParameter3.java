/*
 * Abstract parameter that holds a double value and notifies others when it changes. setValue
 * brackets applyValue, which leads to updateValue, with an AutomationRecorder when one exists for
 * the parameter. updateValue notifies the target's owner, stores the value, calls afterValueChange
 * and then fires the listeners. Listeners sit in a ChangeSupport per parameter, kept in one static
 * map shared by all instances. The facet getters all resolve through getTarget or getDelegate. The
 * gesture methods keep the items a drag works on and move the value through setValue.
 */
package unnamed;

import com.drarovan.ramona.core.AutomationRecorder;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParameterHandle;
import java.util.HashMap;

public abstract class ObservableParameter3 extends ParameterBase implements Observable, ParameterFacets {
    protected ObservableParameter3() {
        this.value = 0.0;
    }

    protected final void onActivate() {
    }

    public void dispose() {
        assert FloatCore.isCodeGenEnabled(!isDetached());
        // The shared map must lose this instance's entry on dispose. The map is still null if no
        // listener was ever added.
        if (ObservableParameter3.listeners != null) {
            ObservableParameter3.listeners.remove(this);
        }
        super.dispose();
    }

    public abstract ContinuousParameter getDelegate();

    public ParameterTarget getTarget() {
        // Subclasses must override this. createHandle, updateValue and every target-facet getter
        // call it and throw without an override.
        throw new IllegalStateException();
    }

    public ParameterHandle createHandle() {
        assert FloatCore.isCodeGenEnabled(isActive());
        return new ParameterHandle(this, getTarget().getOwner());
    }

    public double getValue() {
        assert FloatCore.isCodeGenEnabled(isActive());
        return this.value;
    }

    public final void setValue(final double value) {
        assert FloatCore.isCodeGenEnabled(isActive());
        // When a recorder exists, the new value is recorded before it is applied and the recorder
        // is finished afterwards.
        final AutomationRecorder recorder = AutomationRecorder.forParameter(this);
        if (recorder != null) {
            recorder.recordValue(createHandle(), Double.valueOf(value));
        }
        applyValue(value);
        if (recorder != null) {
            recorder.finish();
        }
    }

    protected void applyValue(final double value) {
        assert FloatCore.isCodeGenEnabled(isActive());
        assert FloatCore.isCodeGenEnabled(isActive());
        updateValue(value);
    }

    protected void updateValue(final double value) {
        assert FloatCore.isCodeGenEnabled(isActive());
        // An equal value changes nothing and notifies no one. Otherwise the owner is notified
        // first, then the field is set, then afterValueChange receives the old value, then
        // listeners get the new and old values. For example, a change from 0.2 to 0.5 fires (0.5,
        // 0.2).
        if (value != this.value) {
            notifyChange(getTarget().getOwner(), this, value);
            final double old = this.value;
            this.value = value;
            this.afterValueChange(old);
            if (ObservableParameter3.listeners != null) {
                final ChangeSupport changeSupport = (ChangeSupport)ObservableParameter3.listeners.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(createHandle(), value, old);
                }
            }
        }
    }

    /**
     * Hook for subclasses. It runs after the field already holds the new value and receives the
     * previous value.
     */
    protected void afterValueChange(final double old) {
        assert FloatCore.isCodeGenEnabled(isActive());
    }

    public void addValueListener(final EventListener l) {
        assert FloatCore.isCodeGenEnabled(l != null);
        assert FloatCore.isCodeGenEnabled(isActive());
        assert FloatCore.isCodeGenEnabled(!isDetached());
        // The shared map, and this parameter's ChangeSupport, are created on the first listener.
        if (ObservableParameter3.listeners == null) {
            ObservableParameter3.listeners = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport)ObservableParameter3.listeners.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            ObservableParameter3.listeners.put(this, changeSupport);
        }
        changeSupport.addListener(l);
    }

    public void removeValueListener(final EventListener l) {
        assert FloatCore.isCodeGenEnabled(isActive());
        assert FloatCore.isCodeGenEnabled(ObservableParameter3.listeners != null);
        if (ObservableParameter3.listeners != null) {
            final ChangeSupport changeSupport = (ChangeSupport)ObservableParameter3.listeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(l);
                // The entry is dropped when its last listener is removed, so a parameter with no
                // listeners left has no entry.
                if (changeSupport.getListenerCount() == 0) {
                    ObservableParameter3.listeners.remove(this);
                }
            }
        }
    }

    /**
     * This getter and every facet getter and clone below forward to getTarget or getDelegate, so
     * subclasses supply only those two.
     */
    @Override
    public TargetBase getTargetBase() {
        return getTarget();
    }

    @Override
    public ParameterBase getDelegateParameter() {
        return getDelegate();
    }

    @Override
    public TargetDefinition getTargetDefinition() {
        return getTarget();
    }

    @Override
    public CoreObject getDelegateObject() {
        return getDelegate();
    }

    @Override
    public TargetDescriptor getTargetDescriptor() {
        return getTarget();
    }

    @Override
    public ContinuousParameter getDelegateModel() {
        return getDelegate();
    }

    @Override
    public Group getDelegateGroup() {
        return getDelegate();
    }

    @Override
    public TargetSpec getTargetSpec() {
        return getTarget();
    }

    @Override
    public Object clone() {
        // Returns the delegate, not a copy of this parameter.
        return getDelegate();
    }

    protected double value;
    private static HashMap listeners;

    // The spec, items and gesture API its subclass ContinuousParameter uses.

    /** The items (events) the parameter's value is taken from and applied to. */
    protected java.util.List items = new java.util.ArrayList();
    private ParameterSpec spec;
    private Project project;
    /**
     * Value captured by initParameter and restored by onReset.
     */
    private double initialValue;
    private boolean gestureActive;
    private boolean listenersRegistered;

    /** Binds the parameter to its spec and project; the current value becomes the reset value. */
    protected void initParameter(final ParameterSpec spec, final Project project) {
        this.spec = spec;
        this.project = project;
        // The value current at this call becomes the reset target, so calling initParameter after
        // the value changes makes that changed value the reset value.
        this.initialValue = this.value;
    }

    public ParameterSpec getSpec() {
        return spec;
    }

    public Project getProject() {
        return project;
    }

    /** Starts following the items: the value is synced with them from now on. */
    protected void registerListeners() {
        listenersRegistered = true;
        // The flag is set before refresh runs, so isListening already reports true during the
        // refresh.
        refresh();
    }

    public boolean isListening() {
        return listenersRegistered;
    }

    public abstract ValueSource getValueSource();

    public abstract ParameterSource getParameterSource();

    public boolean isGestureActive() {
        return gestureActive;
    }

    protected void setGestureActive(final boolean active) {
        this.gestureActive = active;
    }

    /** A drag starts on the given items: they are the items the gesture changes. */
    protected void onGestureStart(final java.util.List gestureItems) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // this parameter.
        this.items = new java.util.ArrayList(gestureItems);
    }

    /** The drag ends; the value stays where the gesture left it. */
    protected void onGestureEnd() {
        // Passing the current value leaves it unchanged, so the equality check in updateValue
        // skips all notification unless the value is NaN.
        updateValue(this.value);
    }

    /** Changes the value by amount (recorded like any value change). */
    protected void adjust(final double amount) {
        // The change goes through setValue, so it is recorded. For example, 0.4 adjusted by 0.1
        // records and applies 0.5.
        setValue(getValue() + amount);
    }

    /** Sets the value back to the one it had when the parameter was set up. */
    protected void onReset() {
        setValue(initialValue);
    }

    /** Moves the items by delta from where they were when the gesture started. */
    protected abstract void applyDelta(double delta);
}
