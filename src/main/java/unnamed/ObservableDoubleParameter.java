/*
 * Holds a double value that changes through an optional ChangeTransaction and is reported to
 * listeners for each instance. setValue records the new value in an open transaction, applies it
 * through setValueInternal and updateValue, and then commits. updateValue ignores an equal value;
 * otherwise it logs the change, stores it, calls afterValueChange and notifies listeners. Listener
 * sets live in a static map that all instances share, keyed by instance, and dispose and
 * removeListener remove entries from it. Registry and canonical accessors resolve through
 * ParameterRegistry.INSTANCE.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeTransaction;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueRef;
import java.util.HashMap;

public abstract class ObservableDoubleParameter
        extends BaseComponent
        implements ParameterView {
    // Change listeners per instance, created on the first addListener call.
    private static HashMap listenersByOwner;
    /**
     * This is the starting value that updateValue compares against, so setting 0.2 on a new
     * parameter fires no listeners.
     */
    protected double value = 0.2;

    protected ObservableDoubleParameter() {
    }

    protected final void init() {
    }

    @Override
    public void dispose() {
        assert Assertions.check(!this.isDisposed());
        // The static map exists only after some instance has added a listener; removing this
        // instance's entry drops its ChangeSupport.
        if (listenersByOwner != null) {
            listenersByOwner.remove(this);
        }
        super.dispose();
    }

    public CanonicalParameter getCanonical() {
        // Casts this to CanonicalParameter, so a subclass that is not one throws
        // ClassCastException.
        return (CanonicalParameter) ParameterRegistry.INSTANCE.lookup((CanonicalParameter) this);
    }

    public ParameterRegistry getRegistry() {
        return ParameterRegistry.INSTANCE;
    }

    public ValueRef getValueRef() {
        assert Assertions.check(this.isLive());
        // A new ValueRef keyed by the registry's key is built on each call, and transactions and
        // listeners receive these references.
        return new ValueRef(this, this.getRegistry().getKey());
    }

    public double getValue() {
        assert Assertions.check(this.isLive());
        return this.value;
    }

    public final void setValue(double newValue) {
        assert Assertions.check(this.isLive());
        // When begin returns null, the value is applied with no recording and no commit.
        ChangeTransaction changeTransaction = ChangeTransaction.begin(this);
        if (changeTransaction != null) {
            // The reference and the new value are recorded before the change is applied.
            changeTransaction.record(this.getValueRef(), newValue);
        }
        this.setValueInternal(newValue);
        if (changeTransaction != null) {
            // The commit happens only after updateValue has notified the listeners.
            changeTransaction.commit();
        }
    }

    protected void setValueInternal(double newValue) {
        assert Assertions.check(this.isLive());
        assert Assertions.check(this.isLive());
        this.updateValue(newValue);
    }

    protected void updateValue(double newValue) {
        assert Assertions.check(this.isLive());
        // The comparison is exact: 0.1 plus 0.2 differs from 0.3, so it counts as a change, and
        // because NaN never equals itself, every NaN set fires.
        if (newValue != this.value) {
            this.logChange(this.getRegistry().getKey(), this, newValue);
            // The field is updated before the hook and the listeners run, so they read the new
            // value and also receive the old one.
            double oldValue = this.value;
            this.value = newValue;
            this.afterValueChange(oldValue);
            if (listenersByOwner != null) {
                ChangeSupport changeSupport = (ChangeSupport) listenersByOwner.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(this.getValueRef(), newValue, oldValue);
                }
            }
        }
    }

    /**
     * Subclass hook that runs after the field holds the new value and before listeners fire.
     */
    protected void afterValueChange(double oldValue) {
        assert Assertions.check(this.isLive());
    }

    public void addListener(EventListener eventListener) {
        assert Assertions.check(eventListener != null);
        assert Assertions.check(this.isLive());
        assert Assertions.check(!this.isDisposed());
        // The map and each instance's ChangeSupport are created on demand, so a parameter with no
        // listeners has no entry.
        if (listenersByOwner == null) {
            listenersByOwner = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport) listenersByOwner.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            listenersByOwner.put(this, changeSupport);
        }
        changeSupport.addListener(eventListener);
    }

    public void removeListener(EventListener eventListener) {
        assert Assertions.check(this.isLive());
        assert Assertions.check(listenersByOwner != null);
        if (listenersByOwner != null) {
            ChangeSupport changeSupport = (ChangeSupport) listenersByOwner.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(eventListener);
                // When the last listener is removed, the instance's entry is dropped so the static
                // map no longer refers to it.
                if (changeSupport.getListenerCount() == 0) {
                    listenersByOwner.remove(this);
                }
            }
        }
    }


    /**
     * These accessors return the registry or the canonical parameter under the types ParameterView
     * requires; clone returns the canonical parameter, not a copy.
     */
    @Override
    public DetectorBase asRegistryView() {
        return this.getRegistry();
    }

    @Override
    public BaseComponent asCanonical() {
        return this.getCanonical();
    }

    @Override
    public Device2 asRegistryBase() {
        return this.getRegistry();
    }

    @Override
    public Context2 asCanonicalItem() {
        return this.getCanonical();
    }

    @Override
    public ContextAlt asOwner() {
        return this.getRegistry();
    }

    @Override
    public AbstractIndexedNode asCanonicalRef() {
        return this.getCanonical();
    }

    @Override
    public TextContext asRegistryTarget() {
        return this.getRegistry();
    }

    @Override
    public BaseHandle asCanonicalTarget() {
        return this.getCanonical();
    }

    @Override
    public Track4 asRegistrySource() {
        return this.getRegistry();
    }

    @Override
    public BaseObject asCanonicalSource() {
        return this.getCanonical();
    }

    @Override
    public Group asGigValue() {
        return this.getCanonical();
    }

    @Override
    public Clip2 asRegistryOwner() {
        return this.getRegistry();
    }

    @Override
    public Object clone() {
        return this.getCanonical();
    }
}
