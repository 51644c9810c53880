/*
 * Holds three observable properties of a parameter object: a value, a modulation amount and an
 * enabled flag. Each property follows the same path: its final setter records the change with the
 * object's EditRecorder when one exists, calls the overridable apply step, which calls the change
 * step, and then commits the record. The change step acts only on a real change: it validates the
 * change, stores the new state, runs the onXChanged hook and notifies this instance's listeners.
 * Listeners live in static maps that all instances share, keyed by instance and created on first
 * registration, and dispose drops this instance's entries.
 */
package unnamed;

import static unnamed.CoreAssertions.check;

import com.drarovan.ramona.core.EditRecorder;
import com.drarovan.ramona.core.EnabledIdentity;
import com.drarovan.ramona.core.ValueIdentity;
import java.util.HashMap;

public abstract class ObservableParameter2 extends BaseComponent implements ListenerSource
{
        
    /**
     * Static and created lazily: one map for all instances, keyed by parameter, with the change
     * support for its value listeners; it stays null until the first value listener is added
     * anywhere.
     */
    private static HashMap<Object, ChangeSupport> valueListeners;
    /**
     * Holds the modulation listeners, keyed and created the same way; addModulationListener fills
     * it and changeModulation reads it.
     */
    private static HashMap<Object, ChangeSupport> valueListenerMap;
    /**
     * Holds the enabled-state listeners, keyed and created the same way as the other two maps.
     */
    private static HashMap<Object, ChangeSupport> enabledListeners;
    /**
     * A new parameter starts with value 1, no modulation and the enabled flag set.
     */
    protected double value = 1.;
    protected double modulationAmount = 0.;
    protected boolean enabled = true;

    protected ObservableParameter2() {}

    protected final void init() {  }
    
    @Override
    public void dispose()
    {
        // Listeners may be torn down only on an unsealed object; the add methods assert the same
        // condition.
        assert check(!isSealed());
        
        // Each map is still null if no listener of that kind was ever added, so each one is
        // checked before its entry is removed.
        if (valueListeners != null) {
            valueListeners.remove(this);
        }
        if(valueListenerMap != null) {
            valueListenerMap.remove(this);
        }
        if (enabledListeners != null) {
            enabledListeners.remove(this);
        }
        super.dispose();
    }
    
    public ObservableParameterTarget asTarget() { return (ObservableParameterTarget) ObservableParameterType.INSTANCE.wrap((ObservableParameterTarget) this); }
    public ObservableParameterType getType() { return ObservableParameterType.INSTANCE; }

    public ValueIdentity valueIdentity()
    {
        assert check(isValidState());
        // A new identity is built on each call, pairing this object with the type's value key; the
        // recorder and the listeners receive it.
        return new ValueIdentity(this, getType().getValueKey());
    }
    
    public double getValue()
    {
        assert check(isValidState());
        return value;
    }

    public final void setValue(final double newValue)
    {
        assert check(isValidState());
        
        // Null when no edit is being recorded for this object; the value is then set without any
        // record.
        final EditRecorder recorder = EditRecorder.forObject(this);

        if (recorder != null) {
            // The change is recorded before it is applied and committed afterwards, so the record
            // spans the whole apply step, including the listener callbacks.
            recorder.record(valueIdentity(), newValue);
        }
        applyValue(newValue);
        if (recorder != null) {
            recorder.commit();
        }
    }
    
    protected void applyValue(final double newValue)
    {
        assert check(isValidState());
        assert check(isValidState());
        changeValue(newValue);
    }
    
    protected void changeValue(final double newValue)
    {
        assert check(isValidState());

        // Equal values are ignored, so setting 0.5 twice notifies only once; because the
        // comparison is !=, NaN counts as a change every time.
        if (newValue != value) {
            // Validation comes before the field is written, so if it throws, the old value stays
            // in place.
            validateChange(getType().getValueKey(), this, newValue);
            final double oldValue = value;
            value = newValue;
            // The hook runs with the new value already stored and the old one passed in, before
            // any listener is told.
            onValueChanged(oldValue);

            if(valueListeners != null) {
                // Only this instance's support is looked up, so listeners of other parameters in
                // the shared map are not called.
                final ChangeSupport support = valueListeners.get(this);
                if (support != null) {
                    support.fireValueChanged(valueIdentity(), newValue, oldValue);
                }
            }
        }
    }
    
    /**
     * An empty hook for subclasses, called after the new value is stored and before listeners
     * fire.
     */
    protected void onValueChanged(final double oldValue)
    {
        assert check(isValidState());
    }
    
    public void addValueListener(final EventListener l)
    {
        assert check(l != null);
        assert check(isValidState());
        assert check(!isSealed());
        // The shared map is created the first time any instance adds a value listener.
        if (valueListeners == null) {
            valueListeners = new HashMap<Object, ChangeSupport>();
        }
        
        ChangeSupport support = valueListeners.get(this);
        if (support == null) {
            support = new ChangeSupport();
            valueListeners.put(this, support);
        }
        support.addListener(l);
    }
    
    public void removeValueListener(final EventListener l)
    {
        assert check(isValidState());
        // Removing a listener before any has been added fails this assertion when assertions are
        // enabled; otherwise the call does nothing.
        assert check(valueListeners != null);
        if (valueListeners != null) {
            final ChangeSupport support = valueListeners.get(this);
            if (support != null) {
                support.removeListener(l);
                // An empty support is dropped so that the static map stops holding this instance
                // once its last listener is gone.
                if (support.getListenerCount() == 0) {
                    valueListeners.remove(this);
                }
            }
        }
    }

    public ValueIdentity modulationId()
    {
        assert check(isValidState());
        return new ValueIdentity(this, getType().getModulationKey());
    }
    
    public double getModulation()
    {
        assert check(isValidState());
        return modulationAmount;
    }
    
    public final void setModulation(final double newAmount)
    {
        assert check(isValidState());

        final EditRecorder recorder = EditRecorder.forObject(this);
        if (recorder != null) {
            recorder.record(modulationId(), newAmount);
        }
        applyModulation(newAmount);
        if (recorder != null) {
            recorder.commit();
        }
    }
    
    protected void applyModulation(final double newAmount)
    {
        assert check(isValidState());
        assert check(isValidState());
        changeModulation(newAmount);
    }
    
    protected void changeModulation(final double newAmount)
    {
        assert check(isValidState());

        // Follows the same rule as the value: an equal amount is ignored, and validation, with the
        // modulation key, happens before the write.
        if (newAmount != modulationAmount) {
            validateChange(getType().getModulationKey(), this, newAmount);
            final double oldAmount = modulationAmount;
            modulationAmount = newAmount;
            onModulationChanged(oldAmount);

            if (valueListenerMap != null) {
                // Modulation listeners are looked up in valueListenerMap, which
                // addModulationListener fills.
                final ChangeSupport support = valueListenerMap.get(this);
                if (support != null) {
                    support.fireValueChanged(modulationId(), newAmount, oldAmount);
                }
            }
        }
    }
    
    protected void onModulationChanged(final double oldAmount)
    {
        assert check(isValidState());
        
    }
    
    public void addModulationListener(final EventListener l)
    {
        assert check(l != null);
        assert check(isValidState());
        assert check(!isSealed());

        if (valueListenerMap == null) {
            valueListenerMap = new HashMap<Object, ChangeSupport>();
        }
        
        ChangeSupport support = valueListenerMap.get(this);
        if (support == null) {
            support = new ChangeSupport();
            valueListenerMap.put(this, support);
        }
        support.addListener(l);
    }
    
    public void removeModulationListener(final EventListener l)
    {
        assert check(isValidState());
        assert check(valueListenerMap != null);

        if (valueListenerMap != null) {
            final ChangeSupport support = valueListenerMap.get(this);
            if (support != null) {
                support.removeListener(l);

                if (support.getListenerCount() == 0) {
                    valueListenerMap.remove(this);
                }
            }
        }
    }
    
    public EnabledIdentity enabledId()
    {
        assert check(isValidState());
        return new EnabledIdentity(this, getType().getEnabledKey());
    }

    public boolean isEnabled()
    {
        assert check(isValidState());
        return enabled;
    }
    
    public final void setEnabled(final boolean newEnabled)
    {
        assert check(isValidState());

        // As with the value, the recorder, when present, records the change before it is applied
        // and commits it afterwards.
        final EditRecorder recorder = EditRecorder.forObject(this);
        if (recorder != null) {
            recorder.record(enabledId(), newEnabled);
        }
        applyEnabled(newEnabled);
        if (recorder != null) {
            recorder.commit();
        }
    }

    protected void applyEnabled(final boolean newEnabled)
    {
        assert check(isValidState());
        changeEnabled(newEnabled);
    }
    
    protected void changeEnabled(final boolean newEnabled)
    {
        assert check(isValidState());

        if (newEnabled != enabled) {
            // Validated with the enabled key; setting false on a parameter that is already
            // disabled does nothing.
            validateChange(getType().getEnabledKey(), this, newEnabled);
            final boolean oldEnabled = enabled;
            enabled = newEnabled;
            onEnabledChanged(oldEnabled);

            if (enabledListeners != null) {
                final ChangeSupport support = enabledListeners.get(this);
                if (support != null) {
                    // Listeners get the new and old boolean state together with the enabled
                    // identity.
                    support.fireValueChanged(enabledId(), newEnabled, oldEnabled);
                }
            }
        }
    }
    
    protected void onEnabledChanged(final boolean oldEnabled)
    {
        assert check(isValidState());
    }
    
    public void addEnabledListener(final EventListener l)
    {
        assert check(l != null);
        assert check(isValidState());
        assert check(!isSealed());

        if (enabledListeners == null) {
            enabledListeners = new HashMap<Object, ChangeSupport>();
        }
        ChangeSupport support = enabledListeners.get(this);
        if (support == null) {
            support = new ChangeSupport();
            enabledListeners.put(this, support);
        }
        support.addListener(l);
    }
    
    public void removeEnabledListener(final EventListener l)
    {
        assert check(isValidState());
        assert check(enabledListeners != null);
        if (enabledListeners != null) {
            final ChangeSupport support = enabledListeners.get(this);
            if (support != null) {
                support.removeListener(l);

                if (support.getListenerCount() == 0) {
                    enabledListeners.remove(this);
                }
            }
        }
    }

}
