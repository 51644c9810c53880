/*
 * Holds one boolean for a parameter and routes each change through an optional transaction and a
 * change notification. setValue records the new value in the object's transaction, passes it
 * through applyValue to storeValue, then commits. storeValue acts only when the value really
 * differs: it records the change, runs the onValueChanged hook and fires the listeners. Listeners
 * live in a HashMap shared by all instances and keyed by instance, created on the first
 * addValueListener and cleaned up when the last listener leaves or the parameter is disposed.
 * Calls are expected on the model thread, as the assertions check.
 */
package unnamed;

import java.util.HashMap;

/**
 * Parameter which holds a single boolean value and notifies registered listeners of changes.
 */
public abstract class AbstractBooleanParameter2 extends ParameterBase implements BooleanValueSource
{
    /**
     * Starts false until setInitialValue or setValue changes it.
     */
    protected boolean value = false;
    
    protected AbstractBooleanParameter2() {
    }
    
    /**
     * Sets an initial value without recording or broadcasting the change.
     */
    protected final void setInitialValue(boolean initialValue) {
        this.value = initialValue;
    }
    
    @Override
    public void dispose() {
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        // Drops this instance's listener entry before the base disposal, so the shared map keeps
        // no reference to a disposed parameter.
        if(listenerMap != null) {
            listenerMap.remove(this);
        }
        super.dispose();
    }

    public BooleanParameter getParameter() {
        return (BooleanParameter) BooleanParameterType.INSTANCE.resolve((com.drarovan.ramona.core.Context2) (BooleanParameter) this);
    }
    
    public BooleanParameterType getParameterType() {
        return BooleanParameterType.INSTANCE;
    }

    public com.drarovan.ramona.core.ValueRef getValueRef() {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        return new com.drarovan.ramona.core.ValueRef(this, getParameterType().getValueField());
    }

    public boolean getValue() {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        return value;
    }
    
    public final void setValue(final boolean newValue) {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        com.drarovan.ramona.core.Transaction tx = com.drarovan.ramona.core.Transaction.forObject(this);
        // With no transaction for this object the value is still applied, just not recorded or
        // committed.
        if (tx!= null) {
            tx.recordValue(getValueRef(), Boolean.valueOf(newValue));
        }
        applyValue(newValue);
        if (tx != null) {
            tx.commit();
        }
    }
    
    protected void applyValue(final boolean newValue) {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        storeValue(newValue);
    }
    
    protected void storeValue(final boolean newValue)
    {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        // Equal values return at once, so setting true twice records and notifies only once.
        if (newValue != value) {
            recordChange(getParameterType().getValueField(), this, newValue);
            final boolean oldValue = value;
            value = newValue;
            // The hook runs after the field already holds the new value, so subclasses see the new
            // value in value and the previous one in oldValue.
            onValueChanged(oldValue);
            if(listenerMap != null) {
                ChangeSupport listeners = (ChangeSupport)listenerMap.get(this);
                if(listeners != null) {
                    listeners.fireValueChanged(getValueRef(), newValue, oldValue);
                }
            }
        }
    }
    
    /**
     * Called after the value has changed; does nothing by default.
     */
    protected void onValueChanged(final boolean oldValue) {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
    }
    
    public void addValueListener(final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(listener != null);
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        if (listenerMap == null) {
            listenerMap = new HashMap();
        }
        // One ChangeSupport per instance, created on first use; later listeners join the same one.
        ChangeSupport listeners = (ChangeSupport)listenerMap.get(this);
        if (listeners == null) {
            listeners = new ChangeSupport();
            listenerMap.put(this, listeners);
        }
        listeners.addListener(listener);
    }
    
    public void removeValueListener(final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(isOnModelThread());
        assert FloatCore.isCodeGenEnabled(listenerMap != null);
        if(listenerMap != null) {
            ChangeSupport listeners = (ChangeSupport)listenerMap.get(this);
            if(listeners != null) {
                listeners.removeListener(listener);
                // Removing the last listener drops the map entry, so the next addValueListener
                // creates a fresh ChangeSupport.
                if(listeners.getListenerCount() == 0) {
                    listenerMap.remove(this);
                }
            }
        }
    }
    
    @Override
    public ParameterTypeBase getBaseType() {
        return getParameterType();
    }
    
    @Override
    public ParameterBase getBaseParameter() {
        return getParameter();
    }
    
    @Override
    public Device2 getDeviceType() {
        return getParameterType();
    }
    
    @Override
    public com.drarovan.ramona.core.Context2 getContext() {
        return getParameter();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getParameter();
    }

    @Override
    public Clip2 getClipType() {
        return getParameterType();
    }

    @Override
    public Object clone() {
        return getParameter();
    }
    /**
     * One map for every instance, keyed by instance; null until the first listener is added.
     */
    private static HashMap listenerMap;
}
