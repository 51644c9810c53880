/*
 * Base for a node that holds an int value and a small count. Each is changed through a public
 * setter that records the change, clamps the input, stores it and notifies listeners. Value
 * listeners live in a per-object field, while count listeners live in a static map keyed by
 * instance and are dropped on dispose. Accessors that return a node or a type resolve through the
 * ValueBaseType singleton.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.ValueKey;

import java.util.HashMap;

public abstract class ValueBase extends ValueParent implements ValueSpec
{
    /**
     * Created on the first addListener; it stays null as long as no value listener has been added.
     */
    protected ListenerSupport listeners;
    /**
     * Starts at 0; any int is allowed.
     */
    protected int value = 0;

    // Count listeners are kept per instance in a shared map instead of a field on every object.
    private static HashMap countListeners;

    /**
     * Starts at 16 and is stored as a byte; the allowed range of 2 to 64 fits, so the cast in
     * applyCount loses nothing.
     */
    protected byte count = 16;

    protected ValueBase() {
    }

    @Override
    public void dispose() {
        assert FloatCore.isCodeGenEnabled(!this.isLocked());

        // Removes this object's count listeners from the shared map, so the map no longer holds a
        // reference to the disposed node.
        if (countListeners != null) {
            countListeners.remove(this);
        }

        super.dispose();
    }

    public ValueBaseType getType() {
        return ValueBaseType.INSTANCE;
    }

    public ValueKey getKey() {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        // Builds a new key on each call, pairing this object with the value's info from the type.
        return new ValueKey(this, this.getType().getInfo());
    }

    public int getValue() {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        return this.value;
    }

    public final void setValue(final int newValue) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        // When a recorder exists, the new value is recorded before the change and committed after
        // it; with no recorder, the value is simply assigned.
        final ChangeRecorder r = ChangeRecorder.of(this);
        if (r != null) {
            r.record(this.getKey(), newValue);
        }

        this.assignValue(newValue);

        if (r != null) {
            r.commit();
        }
    }

    protected void assignValue(final int v) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(this.isValid());

        // Clamping to the full int range passes every int through unchanged, so applyValue
        // receives v as given.
        this.applyValue(Math.min(Math.max(v, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyValue(final int v) {
        assert FloatCore.isCodeGenEnabled(v >= Integer.MIN_VALUE);

        assert FloatCore.isCodeGenEnabled(v <= Integer.MAX_VALUE);

        assert FloatCore.isCodeGenEnabled(this.isValid());

        // Setting the current value again does nothing: nothing is recorded, the hook does not run
        // and no event fires.
        if (v != this.value) {
            // The change is recorded while the field still holds the old value.
            this.recordChange(this.getType().getInfo(), this, v);

            final int old = this.value;
            this.value = v;

            // The subclass hook runs after the field is updated and before listeners hear of the
            // change, so both see the new value.
            this.onValueChanged(old);

            if (this.listeners != null) {
                final ValueKey key = this.getKey();
                this.listeners.fireValueChanged(key, v, old);
            }
        }
    }

    /**
     * Hook for subclasses; it does nothing here beyond its assertion.
     */
    protected void onValueChanged(final int o) {
        assert FloatCore.isCodeGenEnabled(this.isValid());
    }

    @Override
    public void addListener(final EventListener p) {
        assert FloatCore.isCodeGenEnabled(p != null);

        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(!this.isLocked());

        // Listener support is created lazily, on the first listener.
        if (this.listeners == null) {
            this.listeners = new ListenerSupport();
        }
        this.listeners.addListener(p);
    }

    @Override
    public void removeListener(final EventListener p) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(this.listeners != null);

        if (this.listeners != null) {
            this.listeners.removeListener(p);
        }
    }

    public ValueKey getCountKey() {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        return new ValueKey(this, this.getType().getCountInfo());
    }

    @Override
    public int getCount() {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        return this.count;
    }

    /**
     * Same record, assign and commit sequence as setValue, applied to the count key.
     */
    public final void setCount(final int newCount) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        final ChangeRecorder r = ChangeRecorder.of(this);
        if (r != null) {
            r.record(this.getCountKey(), newCount);
        }

        this.assignCount(newCount);

        if (r != null) {
            r.commit();
        }
    }

    protected void assignCount(final int v) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(this.isValid());

        // Clamps into 2..64: setCount(100) stores 64, setCount(0) stores 2, and setCount(16)
        // changes nothing on a fresh object.
        this.applyCount(Math.min(Math.max(v, 2), 64));
    }

    protected void applyCount(final int v) {
        assert FloatCore.isCodeGenEnabled(v >= 2);

        assert FloatCore.isCodeGenEnabled(v <= 64);

        assert FloatCore.isCodeGenEnabled(this.isValid());

        if (v != this.count) {
            this.recordChange(this.getType().getCountInfo(), this, v);

            // The old count is kept as a byte and widened back to int for the listeners.
            final byte old = this.count;
            this.count = (byte)v;

            this.onCountChanged(old);

            // Count listeners are looked up in the shared map; an instance with none registered
            // fires nothing.
            if (countListeners != null) {
                final ListenerSupport listeners = (ListenerSupport)countListeners.get(this);
                if (listeners != null) {
                    listeners.fireValueChanged(this.getCountKey(), v, (int)old);
                }
            }
        }
    }

    protected void onCountChanged(final int o) {
        assert FloatCore.isCodeGenEnabled(this.isValid());
    }

    @Override
    public void addCountListener(final EventListener p) {
        assert FloatCore.isCodeGenEnabled(p != null);

        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(!this.isLocked());

        // The shared map is created on the first count listener added to any instance.
        if (countListeners == null) {
            countListeners = new HashMap<>();
        }
        // Each instance gets its own listener support, created on its first count listener.
        ListenerSupport listeners = (ListenerSupport)countListeners.get(this);
        if (listeners == null) {
            listeners = new ListenerSupport();
            countListeners.put(this, listeners);
        }
        listeners.addListener(p);
    }

    @Override
    public void removeCountListener(final EventListener p) {
        assert FloatCore.isCodeGenEnabled(this.isValid());

        assert FloatCore.isCodeGenEnabled(countListeners != null);

        if (countListeners != null) {
            final ListenerSupport listeners = (ListenerSupport)countListeners.get(this);
            if (listeners != null) {
                listeners.removeListener(p);
                // Once the last count listener is removed, the instance's entry leaves the map.
                if (listeners.getListenerCount() == 0) {
                    countListeners.remove(this);
                }
            }
        }
    }

    /**
     * Returns the node getNode resolves instead of calling Object.clone.
     */
    @Override
    public Object clone() {
        return this.getNode();
    }

    protected final void init() {
    }

    public ValueParent getNode() {
        // This object must be a ValueParent for the cast; the type singleton resolves it again on
        // each call.
        return (ValueParent)ValueBaseType.INSTANCE.resolve((Context2)(ValueParent)this);
    }

    @Override
    public EfuContext getHostDesc() {
        return this.getType();
    }

    @Override
    public ParameterInfo getHostSpec() {
        return this.getNode();
    }

    @Override
    public Context2 getCoreObject() {
        return this.getNode();
    }

    @Override
    public ValueParent getGig() {
        return this.getNode();
    }

    @Override
    public ValueParent getBaseNode() {
        return this.getNode();
    }

    @Override
    public TextContext getHostRoot() {
        return this.getType();
    }

    @Override
    public SourceAlt getFactoryNode() {
        return this.getNode();
    }

    @Override
    public ValueInfo getTypeInfo() {
        return this.getType();
    }

    @Override
    public ValueBaseType getTypeDescriptor() {
        return this.getType();
    }

    @Override
    public BaseHandle getParentNode() {
        return this.getNode();
    }

    @Override
    public TextContext getInfo() {
        return this.getType();
    }

    @Override
    public TypeModel getTypeModel() {
        return this.getType();
    }

    @Override
    public TypeView getTypeView() {
        return this.getType();
    }

    @Override
    public NodeRef getNodeRef() {
        return this.getNode();
    }

    /**
     * Tells the value listeners that the property changed from oldValue to newValue, for a
     * subclass that holds a value of its own kind.
     */
    protected void fireValueChanged(final Object property, final Object newValue, final Object oldValue) {
        if (this.listeners != null) {
            this.listeners.fireValueChanged(property, newValue, oldValue);
        }
    }
}
