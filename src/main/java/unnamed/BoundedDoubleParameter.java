/*
 * Holds a double that every write clamps to the range 0 to 0.9. A write passes through setValue,
 * then setClampedValue, then applyValue. When a change recording is active, the write is recorded
 * around that path. An actual change fires a before-change event, runs the onValueChanged hook and
 * then notifies the parameter's listeners. Listeners live in one static map that all instances
 * share. The as-conversions return either the type's descriptor or getSelf.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeRecording;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ParameterReference;

import java.util.HashMap;

public abstract class BoundedDoubleParameter extends ParameterBase implements ListenerSource {
    /**
     * One map for all instances, keyed by the parameter and holding that parameter's
     * ChangeSupport. It stays null until the first addListener call on any instance.
     */
    private static HashMap listeners;
    protected double value = 0D;

    protected BoundedDoubleParameter() {
        ;
    }

    protected final void setUp() {
        ;
    }

    @Override
    public void dispose() {
        // The parameter's listener entry leaves the shared map before super.dispose runs, so the
        // map does not keep the disposed parameter.
        assert Assertions.check(!this.isDisposed());
        if (listeners != null) {
            listeners.remove(this);
        }
        super.dispose();
    }

    public BoundedDoubleParameter getSelf() {
        // This passes the parameter, cast to Context2, through the descriptor's toParameter and
        // casts the result back. Every self-returning conversion below goes through it.
        return (BoundedDoubleParameter) BoundedDoubleParameterType.INSTANCE.toParameter((Context2) (BoundedDoubleParameter) this);
    }

    public BoundedDoubleParameterType getDescriptor() {
        return BoundedDoubleParameterType.INSTANCE;
    }

    public ParameterReference getReference() {
        assert Assertions.check(this.isInitialized());
        return new ParameterReference(this, this.getDescriptor().getKey());
    }

    public double getValue() {
        assert Assertions.check(this.isInitialized());
        return this.value;
    }

    public final void setValue(double val) {
        assert Assertions.check(this.isInitialized());
        ChangeRecording rec = ChangeRecording.current(this);
        // When no recording is current, the value is just set. When one is, the requested
        // (unclamped) value is recorded against the reference first, and finish runs after the
        // value is applied.
        if (rec != null) {
            rec.record(this.getReference(), val);
        }
        this.setClampedValue(val);
        if (rec != null) {
            rec.finish();
        }
    }

    protected void setClampedValue(double val) {
        assert Assertions.check(this.isInitialized());
        assert Assertions.check(this.isInitialized());
        // Clamping examples: 1.5 becomes 0.9, -0.2 becomes 0.0, and 0.4 is kept as it is.
        this.applyValue(Math.min(Math.max(val, (double) 0.0F), 0.9));
    }

    protected void applyValue(double newValue) {
        assert Assertions.check(newValue >= (double) 0.0F);
        assert Assertions.check(newValue <= 0.9);
        assert Assertions.check(this.isInitialized());
        // Writing the stored value again does nothing: no event, no hook and no listener call.
        // Setting 0.9 twice therefore notifies only once.
        if (newValue != this.value) {
            // The before-change event fires while value still holds the old number. The hook then
            // receives the old value, and listeners receive both the new and the old value.
            this.fireBeforeChange(this.getDescriptor().getKey(), this, newValue);
            double oldValue = this.value;
            this.value = newValue;
            this.onValueChanged(oldValue);
            if (listeners != null) {
                ChangeSupport support = (ChangeSupport) listeners.get(this);
                if (support != null) {
                    support.fireValueChanged(this.getReference(), newValue, oldValue);
                }
            }
        }

    }

    protected void onValueChanged(double oldValue) {
        assert Assertions.check(this.isInitialized());
    }

    public void addListener(EventListener listener) {
        assert Assertions.check(listener != null);
        assert Assertions.check(this.isInitialized());
        assert Assertions.check(!this.isDisposed());
        if (listeners == null) {
            listeners = new HashMap();
        }
        ChangeSupport support = (ChangeSupport) listeners.get(this);
        // The first listener of a parameter creates its ChangeSupport. Later listeners share it.
        if (support == null) {
            support = new ChangeSupport();
            listeners.put(this, support);
        }
        support.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert Assertions.check(this.isInitialized());
        assert Assertions.check(listeners != null);
        if (listeners != null) {
            ChangeSupport support = (ChangeSupport) listeners.get(this);
            if (support != null) {
                support.removeListener(listener);
                // When the last listener goes, the map entry is dropped, so the map holds only
                // parameters that have listeners. The next addListener call creates a fresh
                // ChangeSupport.
                if (support.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    /**
     * Descriptor-kind views (identity, info, kind, config, spec, binding, range) return
     * BoundedDoubleParameterType.INSTANCE. The other views return getSelf.
     */
    @Override
    public FftAtomType getIdentity() {
        return this.getDescriptor();
    }

    @Override
    public ParameterBase toObject() {
        return this.getSelf();
    }

    @Override
    public Device2 asInfo() {
        return this.getDescriptor();
    }

    @Override
    public Context2 asNode() {
        return this.getSelf();
    }

    @Override
    public DetectorBase asKind() {
        return this.getDescriptor();
    }

    @Override
    public BaseComponent asValueHolder() {
        return this.getSelf();
    }

    @Override
    public ContextAlt asConfig() {
        return this.getDescriptor();
    }

    @Override
    public AbstractIndexedNode asController() {
        return this.getSelf();
    }

    @Override
    public TextContext asSpec() {
        return this.getDescriptor();
    }

    @Override
    public BaseHandle asContainer() {
        return this.getSelf();
    }

    @Override
    public Clip2 asBinding() {
        return this.getDescriptor();
    }

    @Override
    public Track4 asRange() {
        return this.getDescriptor();
    }

    @Override
    public BaseObject asTarget() {
        return this.getSelf();
    }

    @Override
    public Group asGroup() {
        return this.getSelf();
    }

    @Override
    public Object clone() {
        return this.getSelf();
    }
}
