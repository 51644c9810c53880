/*
 * Holds one double value for a parameter and sends each change through a change recorder and a set
 * of listeners. setValue brackets applyValue with beginChange and endChange when a recorder exists
 * for the object. applyValue then calls updateValue, which acts only when the value really
 * differs: it stores the value, runs the onValueChanged hook, then fires listener events with the
 * new and old values. Most interface accessors return either the shared FloatSettingType singleton
 * or getSetting, which is this object resolved through that singleton. Subclasses supply the
 * serialized size, default writing, reading, reset and event collection; initState sets the
 * parameter type and then calls reset.
 */
package unnamed;

import unnamed.facet.ValueSource;

import unnamed.facet.ValueType;

import unnamed.facet.Layout;

import unnamed.descriptor.TypeInfo;

import com.drarovan.ramona.core.ParameterValue;

// Abstract parameter implementation that manages a single double value.
public abstract class AbstractNumericParameter
    extends NumericBase
    implements ParameterValue
{

    /**
     * Created lazily by the first addListener; while it is null, updateValue stores values without
     * firing any event.
     */
    protected ListenerSupport listeners;
    protected double value = 0.0;

    protected AbstractNumericParameter() {
    }

    protected final void onConstructed() {
    }

    public FloatSetting getSetting() {
        // Casts this object to FloatSetting, passes it to the type singleton's resolve, and casts
        // the result back, so each as...() accessor below goes through this one path.
        return (FloatSetting) FloatSettingType.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (FloatSetting) this);
    }

    public FloatSettingType getType() {
        return FloatSettingType.INSTANCE;
    }

    @Override
    public com.drarovan.ramona.core.PropertyReference getReference() {
        assert CoreAssertions.check(isAccessAllowed());
        // Pairs this object with its type's value property; setValue uses it as the recorder key
        // and updateValue uses it in listener events.
        return new com.drarovan.ramona.core.PropertyReference(this, getType().getValueProperty());
    }

    public double getValue() {
        assert CoreAssertions.check(isAccessAllowed());
        return value;
    }

    public final void setValue(double v) {
        assert CoreAssertions.check(isAccessAllowed());
        // forObject can return null, and the two checks below then let the value change with no
        // begin/end bracket.
        final com.drarovan.ramona.core.ChangeRecorder log = com.drarovan.ramona.core.ChangeRecorder.forObject(this);
        if (log != null) {
            // The change is opened with the new value boxed, before anything is written, so the
            // recording sees the value as it was before the change.
            log.beginChange(getReference(), Double.valueOf(v));
        }
        applyValue(v);
        if (log != null) {
            // The change is closed only after applyValue, so the recorded change also covers the
            // hook and the listener notifications.
            log.endChange();
        }
    }

    protected void applyValue(double v) {
        assert CoreAssertions.check(isAccessAllowed());
        assert CoreAssertions.check(isAccessAllowed());
        updateValue(v);
    }

    protected void updateValue(double v) {
        assert CoreAssertions.check(isAccessAllowed());
        // Setting an equal value does nothing: no hook and no events. 0.0 and -0.0 compare equal
        // here, so changing 0.0 to -0.0 is ignored, while NaN never equals itself and fires every
        // time.
        if (v != this.value) {
            double oldValue = this.value;
            this.value = v;
            // The hook runs after the field is updated and before external listeners, so
            // subclasses react first and already see the new value.
            onValueChanged(oldValue);
            if (this.listeners != null) {
                com.drarovan.ramona.core.PropertyReference ctx = getReference();
                this.listeners.fireValueChanged(ctx, v, oldValue);
            }
        }
    }

    /**
     * Default hook does nothing beyond the access check; subclasses override it to react to a
     * stored change.
     */
    protected void onValueChanged(double oldValue) {
        assert CoreAssertions.check(isAccessAllowed());
    }

    public void addListener(EventListener listener) {
        assert CoreAssertions.check(listener != null);
        assert CoreAssertions.check(isAccessAllowed());
        // The listener must be non-null and the parameter not yet disposed; both rules are checked
        // only when assertions are enabled.
        assert CoreAssertions.check(!isDisposed());
        if (this.listeners == null) {
            this.listeners = new ListenerSupport();
        }
        this.listeners.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert CoreAssertions.check(isAccessAllowed());
        // Removing without any prior addListener trips this assertion; with assertions off, the
        // null check makes the call do nothing.
        assert CoreAssertions.check(this.listeners != null);
        if (this.listeners != null) {
            this.listeners.removeListener(listener);
        }
    }

    @Override
    public TypeInfo getTypeInfo() {
        return getType();
    }

    @Override
    public NumericBase asNumericBase() {
        return getSetting();
    }

    @Override
    public TextContext getTextContext() {
        return getType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext2() {
        return getSetting();
    }

    @Override
    public Layout getLayout() {
        return getType();
    }

    @Override
    public FloatSetting getWidget() {
        return getSetting();
    }

    @Override
    public ValueSource asValueSource() {
        return getSetting();
    }

    @Override
    public ValueType getValueType() {
        return getType();
    }

    @Override
    public ContextAlt getContextAlt() {
        return getType();
    }

    @Override
    public SourceAlt asSourceAlt() {
        return getSetting();
    }

    @Override
    public TextContext getTypeContext() {
        return getType();
    }

    @Override
    public BaseHandle asBaseHandle() {
        return getSetting();
    }

    @Override
    public Track4 getPeerInput() {
        return getType();
    }

    @Override
    public ParameterInfo asComponent() {
        return getSetting();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return getSetting();
    }

    @Override
    public Clip2 getClip2() {
        return getType();
    }

    @Override
    public Object clone() {
        return getSetting();
    }

    //
    // set-up, state and serialization (the hooks of FloatSetting)
    //

    /** Counts the listeners of the numeric parameters, per kind of parameter. */
    protected static final ListenerKeyTracker listenerTracker = new ListenerKeyTracker();

    /** The key under which this parameter's listeners are counted. */
    protected final Object trackingKey = getClass();

    /**
     * Null until initState runs initType, which stores the factory through setParameterType.
     */
    private ParameterFactory parameterType;

    /** The parameter itself is the node its attachment is made for. */
    @Override
    public AttachableObject getFactoryNode() {
        return this;
    }

    /** Sets up the state after the defaults: the parameter type, then the serialized default value. */
    protected void initState() {
        // initType runs first, then reset puts the value back to its serialized default.
        initType();
        reset();
    }

    /** Hook: sets the parameter type of this kind of parameter. */
    protected void initType() {
        // Default kind is SCALAR; subclasses override this hook to choose another factory.
        setParameterType(ParameterFactory.forType(ParameterType.SCALAR));
    }

    protected void setParameterType(final ParameterFactory type) {
        this.parameterType = type;
    }

    public ParameterFactory getParameterType() {
        return parameterType;
    }

    /** The number of bytes that read reads and writeDefault writes. */
    public abstract int getSerializedSize();

    public abstract void writeDefault(java.nio.ByteBuffer buffer);

    public abstract void read(java.nio.ByteBuffer buffer);

    /** Puts the value back to its serialized default. */
    public abstract void reset();

    /** Hands the events that describe a change of this parameter to the consumer. */
    public abstract void collectEvents(java.util.function.Consumer consumer);
}
