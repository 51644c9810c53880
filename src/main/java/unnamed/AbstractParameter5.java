/*
 * Holds a parameter's state (a main double value, a secondary double, a modulation double, and
 * enabled and locked flags) and notifies listeners only when the main value changes. Each public
 * setter asserts the object is active and hands off to a protected method. That method compares
 * the new value with the current field, stores it, and then calls an overridable hook with the
 * previous value. Listeners live in one static map shared by every instance and keyed by the
 * parameter. The map is created on the first addListener and its entries are removed by
 * removeListener and release. The view accessors all delegate to asDouble or getKind.
 */
package unnamed;

import com.drarovan.ramona.core.Binding;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

import java.util.HashMap;

/**
 * Abstract base for parameters: a double value with enabled and locked
 * flags, a secondary value and a modulation value. Changes of the value
 * are reported to listeners registered via {@link #addListener}.
 */
public abstract class AbstractParameter5 extends PropertyValue implements DoubleParameterView {

    /**
     * All three doubles start at 0.0; only changes to value reach listeners, while secondaryValue
     * and modulation only reach their overridable hooks.
     */
    protected double value = 0.0, secondaryValue = 0.0, modulation = 0.0; /* Reals    */
    protected boolean enabled = false, locked = false;          /* Bools   */
    /**
     * Static, so one map serves all parameters, with each parameter as its own key; it stays null
     * until the first listener is added, which is why every reader checks for null first.
     */
    private static HashMap changeSupports;

    protected AbstractParameter5() {
    }

    /**
     * Stores the value without the change comparison, the hook or listener notification;
     * DoubleParameter2 uses it during construction.
     */
    protected final void setValueRaw(double value) {
        this.value = value;
    }

    @Override
    public void release() {
        assert Checks.check(!isDisposed());
        // Drops this instance's listener entry from the shared static map before the superclass
        // release, so the map no longer refers to a released parameter.
        if (changeSupports != null) {
            changeSupports.remove(this);
        }
        super.release();
    }

    public DoubleParameter2 asDouble() {
        return (DoubleParameter2) ParamKindRegistry.INSTANCE.resolve((Context2) this);
    }

    public ParamKindRegistry getKind() {
        return ParamKindRegistry.INSTANCE;
    }

    /**
     * The binding sent with each change event pairs this object with the kind's key.
     */
    public Binding createBinding() {
        assert Checks.check(isActive());
        return new Binding(this, getKind().getKey());
    }

    public double getValue() {
        assert Checks.check(isActive());
        return value;
    }

    public void setValue(double value) {
        assert Checks.check(isActive());
        assert Checks.check(isActive());
        // Goes through onValueChanged so that an equal value is ignored and a different one
        // reaches the hook and listeners.
        onValueChanged(value);
    }

    //-- change support

    protected void onValueChanged(double newValue) {
        assert Checks.check(isActive());
        // Uses exact double comparison: setting 1.0 over 1.0 does nothing, while 1.0000001 over
        // 1.0 fires; NaN never equals itself, so setting NaN over NaN still counts as a change.
        if (newValue != this.value) {
            double oldValue = value;
            // The field is updated before the hook and listeners run, so inside onValueChanging
            // and in listeners getValue() already returns the new value, and the old one arrives
            // only as an argument.
            value = newValue;
            onValueChanging(oldValue);
            if (changeSupports != null) {
                final ChangeSupport cs =
                        (ChangeSupport) changeSupports.get(this);
                // No entry means no listener was ever added for this parameter, or its last one
                // was removed.
                if (cs != null) {
                    cs.fireValueChanged(createBinding(), newValue, oldValue);
                }
            }
        }
    }

    protected void onValueChanging(double oldValue) {
        assert Checks.check(isActive());
    }

    //-- change support

    /**
     * Adds the given listener to the value property of the current object.
     *
     * @param listener the property value listener
     */
    public void addListener(EventListener listener) {
        assert Checks.check(listener != null);
        assert Checks.check(isActive());
        assert Checks.check(!isDisposed());
        if (changeSupports == null) {
            changeSupports = new HashMap();
        }
        // One ChangeSupport per parameter is created lazily, so parameters without listeners have
        // no map entry.
        ChangeSupport s = (ChangeSupport) changeSupports.get(this);
        if (s == null) {
            s = new ChangeSupport();
            changeSupports.put(this, s);
        }
        s.addListener(listener);
    }

    /**
     * Removes the given value listener.
     *
     * @param listener the value listener
     */
    public void removeListener(EventListener listener) {
        assert Checks.check(isActive());
        assert Checks.check(changeSupports != null);
        if (changeSupports != null) {
            ChangeSupport s =
                    (ChangeSupport) changeSupports.get(this);
            if (s != null) {
                s.removeListener(listener);
                // Removing the last listener removes the entry, so a later addListener starts with
                // a fresh ChangeSupport.
                if (s.getListenerCount() == 0) changeSupports.remove(this);
            }
        }
    }

    public boolean isEnabled() {
        assert Checks.check(isActive());
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        assert Checks.check(isActive());
        applyEnabled(enabled);
    }

    protected void applyEnabled(boolean enabled) {
        assert Checks.check(isActive());
        // Same pattern as onValueChanged: the hook runs only when the flag actually flips, and it
        // receives the previous state.
        if (enabled != this.enabled) {
            final boolean oldEnabled = this.enabled;
            this.enabled = enabled;
            onEnabledChanged(oldEnabled);
        }
    }

    protected void onEnabledChanged(boolean oldEnabled) {
        assert Checks.check(isActive());
    }

    public boolean isLocked() {
        assert Checks.check(isActive());
        return locked;
    }

    public void setLocked(boolean locked) {
        assert Checks.check(isActive());
        applyLocked(locked);
    }

    protected void applyLocked(boolean locked) {
        assert Checks.check(isActive());
        if (locked != this.locked) {
            final boolean oldLocked = this.locked;
            this.locked = locked;
            onLockedChanged(oldLocked);
        }
    }

    protected void onLockedChanged(boolean oldEnabled) {
        assert Checks.check(isActive());
    }

    public double getSecondaryValue() {
        assert Checks.check(isActive());
        return secondaryValue;
    }

    public void setSecondaryValue(double secondaryValue) {
        assert Checks.check(isActive());
        assert Checks.check(isActive());
        applySecondaryValue(secondaryValue);
    }

    protected void applySecondaryValue(double secondaryValue) {
        assert Checks.check(isActive());
        // Like applyModulation, a change here only reaches the overridable hook; nothing is sent
        // to listeners.
        if (secondaryValue != this.secondaryValue) {
            final double old = this.secondaryValue;
            this.secondaryValue = secondaryValue;
            onSecondaryChanged(old);
        }
    }

    protected void onSecondaryChanged(double old) {
        assert Checks.check(isActive());
    }

    public double getModulation() {
        assert Checks.check(isActive());
        return modulation;
    }

    public void setModulation(double modulation) {
        assert Checks.check(isActive());
        assert Checks.check(isActive());
        applyModulation(modulation);
    }

    protected void applyModulation(double modulation) {
        assert Checks.check(isActive());
        if (modulation != this.modulation) {
            final double old = this.modulation;
            this.modulation = modulation;
            onModulationChanged(old);
        }
    }

    protected void onModulationChanged(double old) {
        assert Checks.check(isActive());
    }

    /**
     * Property type, owner and descriptor resolve to the shared ParamKindRegistry singleton, while
     * node, runtime, ref and clone resolve through asDouble.
     */
    @Override
    public PropertyType getPropertyType() {
        return getKind();
    }

    @Override
    public PropertyValue getNode() {
        return asDouble();
    }

    @Override
    public Device2 getOwner() {
        return getKind();
    }

    @Override
    public Context2 toRuntime() {
        return asDouble();
    }

    @Override
    public Gig toRef() {
        return asDouble();
    }

    @Override
    public Clip2 getDescriptor2() {
        return getKind();
    }

    @Override
    public Object clone() {
        return asDouble();
    }
}
