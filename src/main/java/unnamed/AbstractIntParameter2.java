/*
 * Holds one int property, value, on an attached node, with observers kept per instance in a static
 * map. setValue records the new value in the current EditScope when one exists, applies it, and
 * then commits that scope. applyValue clamps to the int range and passes the result to
 * applyClampedValue. On a real change, applyClampedValue records the change, stores the value,
 * runs onValueChanged and then notifies observers. Accessors return IntTypeInfo.INSTANCE or the
 * IntCore looked up from it for this instance.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditScope;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.IntRef;

import java.util.HashMap;

public abstract class AbstractIntParameter2 extends DeviceSelectionBase implements ValueApi {
    // Listener supports are kept per instance in a shared static map, created on first use.
    private static java.util.HashMap intObservers;
    /**
     * Starts at 36 until applyClampedValue stores another value.
     */
    protected int value = 36;

    protected AbstractIntParameter2() {
    }

    protected final void initHook() {
    }


    @Override
    public void dispose() {
        // Removes this instance's observer entry before super.dispose so the static map does not
        // keep a disposed node.
        assert FloatCore.require(!isDisposed());
        if(AbstractIntParameter2.intObservers != null)
            AbstractIntParameter2.intObservers.remove(this);
        super.dispose();
    }

    /**
     * The cast of this to IntCore throws ClassCastException unless the concrete subclass is an
     * IntCore.
     */
    public IntCore getCoreParameter() { return (IntCore)IntTypeInfo.INSTANCE.lookup((Context2) (IntCore) this); }

    public IntTypeInfo getTypeInfo() {
        return IntTypeInfo.INSTANCE;
    }

    @Override
    public NestedChainDisplaySettings getRefHolder() {
        return getTypeInfo();
    }

    @Override
    public DeviceSelectionBase getRootView() {
        return getCoreParameter();
    }

    @Override
    public IntRef getValueRef() {
        assert FloatCore.require(isAttached());
        // A new IntRef is built on every call; it is both the key recorded in the edit scope and
        // the event source.
        return new IntRef(this, getTypeInfo().valueKey());
    }

    public int getValue() {
        assert FloatCore.require(isAttached());
        return this.value;
    }

    /**
     * Being final, setValue cannot be overridden; subclasses customise through applyValue,
     * applyClampedValue or onValueChanged.
     */
    public final void setValue(final int theValue) {
        assert FloatCore.require(isAttached());
        final EditScope scope = EditScope.current(this);
        // With no current scope, nothing is recorded or committed and the value is applied
        // directly.
        if (scope != null) {
            scope.record(getValueRef(), Integer.valueOf(theValue));
        }
        // Applying between record and commit places the change inside the scope's edit.
        applyValue(theValue);
        if (scope != null) {
            scope.commit();
        }
    }

    protected void applyValue(final int theValue) {
        assert FloatCore.require(isAttached());
        assert FloatCore.require(isAttached());
        // Against int's own bounds the clamp leaves every value as it is, e.g. 5 stays 5 and
        // Integer.MIN_VALUE stays Integer.MIN_VALUE.
        applyClampedValue(Math.min(Math.max(theValue, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyClampedValue(final int theClampedValue) {
        assert FloatCore.require(theClampedValue >= Integer.MIN_VALUE);
        assert FloatCore.require(theClampedValue <= Integer.MAX_VALUE);
        assert FloatCore.require(isAttached());

        if (theClampedValue != this.value) {
            // recordChange receives the new value before the field changes; an unchanged value
            // records nothing.
            recordChange(getTypeInfo().valueKey(), this, theClampedValue);
            final int oldValue = this.value;
            this.value = theClampedValue;

            // The hook runs before observers, so they see its effects; e.g. 36 to 40 calls
            // onValueChanged(36) and then fires (valueRef, 40, 36).
            onValueChanged(oldValue);

            if (intObservers != null) {
                final ListenerSupport support = (ListenerSupport) intObservers.get(this);
                if (support != null) {
                    support.fireValueChanged(getValueRef(), theClampedValue, oldValue);
                }
            }

        }
    }

    protected void onValueChanged(final int theOldValue) {
        assert FloatCore.require(isAttached());
    }

    public void addValueObserver(EventListener observer) {
        assert FloatCore.require(observer != null);
        assert FloatCore.require(isAttached());
        assert FloatCore.require(!isDisposed());

        // The map and this instance's support are created on first registration.
        if (intObservers == null) {
            intObservers = new HashMap();
        }
        ListenerSupport support = (ListenerSupport) intObservers.get(this);
        if (support == null) {
            support = new ListenerSupport();
            intObservers.put(this, support);
        }
        support.addListener(observer);

    }

    public void removeValueObserver(EventListener observer) {
        assert FloatCore.require(isAttached());
        // Fails under assertions when no observer was ever added; otherwise the null test below
        // makes the call do nothing.
        assert FloatCore.require(intObservers != null);

        if (intObservers != null) {
            ListenerSupport support = (ListenerSupport) intObservers.get(this);
            if (support != null) {
                support.removeListener(observer);
                if (support.getListenerCount() == 0) {
                    // Drops the empty support so the map stops referencing this instance.
                    intObservers.remove(this);
                }
            }
        }

    }

    @Override
    public TextContext getRefType() {
        return getTypeInfo();
    }

    @Override
    public Context2 getCoreRef() {
        return getCoreParameter();
    }

    @Override
    public Group getGroupRef() {
        return getCoreParameter();
    }

    @Override
    public TextContext getTypeRef() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        // Returns the looked-up core parameter itself instead of a copy.
        return getCoreParameter();
    }

}
