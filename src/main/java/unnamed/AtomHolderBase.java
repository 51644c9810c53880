/*
 * Holds one ValueAtom for a device and keeps it attached to the host's atom observer with this
 * object as its group. onInit always creates the atom through the subclass's createValue, and
 * readFrom creates one only if none is set yet. assignAtom passes through applyAtom into setValue,
 * which swaps the atom, attaches and adopts the new one, notifies any registered listeners and
 * then detaches the old one. The interface getters return either the ContextHost singleton or the
 * core that the host resolves for this object.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import unnamed.atom.ChannelStrip;

public abstract class AtomHolderBase extends DeviceCore implements ChannelStrip {
    protected ChangeSupport listeners;
    protected ValueAtom value;

    protected AtomHolderBase() {
    }

    protected final void onReset() {
    }

    @Override
    protected void onInit() {
        super.onInit();
        value = createValue();
        // The atom is attached to the host's observer with this object as its group, the same
        // pairing that setValue uses for replacement atoms.
        value.attach(getHost().getAtomObserver(), this);
    }

    protected abstract ValueAtom createValue();

    @Override
    public void readFrom(com.drarovan.ramona.serial.DocumentReader reader) throws InvalidDocumentException {
        super.readFrom(reader);
        // Creates and attaches an atom only when none is set after the superclass read, so an
        // existing atom is kept and is not attached twice.
        if (value == null) {
            value = createValue();
            value.attach(getHost().getAtomObserver(), this);
        }
    }

    public DeviceCore getCore() {
        // Resolves this object through the host singleton; asCore, asDeviceBase, getOwner, asUnit,
        // asGroup and clone all return this result.
        return (DeviceCore)ContextHost.INSTANCE.resolve((com.drarovan.ramona.core.Context)(DeviceCore)this);
    }
    
    public ContextHost getHost() {
        return ContextHost.INSTANCE;
    }
    
    
    public ValueAtom getValue() {
        assert FloatCore.check(isAccessible());
        return value;
    }

    public final void assignAtom(HeldAtom atom) {
        assert FloatCore.check(isAccessible());
        applyAtom(atom);
    }

    protected void applyAtom(HeldAtom atom) {
        assert FloatCore.check(isAccessible());
        assert FloatCore.check(atom instanceof ValueAtom);
        assert FloatCore.check(isAccessible());
        // The asserts require the atom to be a ValueAtom; with assertions off, any other HeldAtom
        // fails at this cast with a ClassCastException.
        setValue((ValueAtom)atom);
    }
    
    protected void setValue(ValueAtom value) {
        assert FloatCore.check(value != null);
        assert FloatCore.check(value instanceof ValueAtom);
        assert FloatCore.check(isAccessible());
        // An equal atom returns here, so no before-change hook, no re-attach and no listener event
        // happen for an equal value.
        if (value.equals(this.value))
            return;
        
        // beforeValueChange runs while the field still holds the old atom.
        beforeValueChange(getHost().getAtomObserver(), this, value, true);
        ValueAtom oldValue = this.value;
        this.value = value;
        if (value != null) {
            value.attach(getHost().getAtomObserver(), this);
            // The new atom is attached and adopted as a child before onValueAssigned and the
            // listeners run, so they already see it in place.
            adoptChild(value);
        }
        onValueAssigned(oldValue);
        // listeners stays null until addListener is first called, so with no listeners no
        // Reference is built.
        if (listeners != null) {
            com.drarovan.ramona.core.Reference reference = new com.drarovan.ramona.core.Reference(this, getHost().getAtomObserver());
            listeners.fireValueChanged(reference, value, oldValue);
        }
        if (oldValue != null) {
            // The old atom is detached only after the listeners have received it, so they can
            // still read it in its attached state.
            oldValue.attach((AtomObserver)null, (com.drarovan.ramona.core.Group)null);
        }
    }

    protected void onValueAssigned(ValueAtom oldValue) {
    	assert FloatCore.check(isAccessible());
    }

    public void addListener(ValueChangeListener listener) {
        assert FloatCore.check(listener != null);
        assert FloatCore.check(isAccessible());
		assert FloatCore.check(!isDisposed());
        if (listeners == null)
            listeners = new ChangeSupport();
        listeners.addListener(listener);
    }

    public void removeListener(ValueChangeListener listener) {
        assert FloatCore.check(listener != null);
        assert FloatCore.check(isAccessible());
        assert FloatCore.check(listeners != null);
        // With no listener ever added this does nothing once assertions are off.
        if (listeners != null)
            listeners.removeListener(listener);
    }
    
    
    @Override
    public com.drarovan.ramona.core.Context asCore() {
        return getCore();
    }
    
    @Override
    public Device2 getHostContext() {
        return getHost();
    }
    
    @Override
    public ParameterScope getParamContext() {
        return getHost();
    }
    
    @Override
    public DeviceBase3 asDeviceBase() {
        return getCore();
    }
    
    @Override
    public TextContext getTimeContext() {
        return getHost();
    }
    
    @Override
    public BaseHandle getOwner() {
        return getCore();
    }
    
    
    @Override
    public Track4 getEventContext() {
        return getHost();
    }
    
    @Override
    public BaseObject asUnit() {
    	return getCore();
    }
    
    @Override
    public com.drarovan.ramona.core.Group asGroup() {
    	return getCore();
    }
    
    
    @Override
    public Clip2 getStateContext() {
        return getHost();
    }
    
    @Override
    public Object clone() {
    	return getCore();
    }
    
   
    
    @Override
    public HeldAtom getAtom() {
    	return getValue();
    }
    
    
    
}
