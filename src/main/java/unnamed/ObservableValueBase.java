/*
 * Holds one MainWindow value for an owned object and tells listeners when it changes. Listeners
 * live in one static map shared by all instances and keyed by instance; the map is created on the
 * first addValueListener. An instance's entry is dropped when its last listener goes or when it is
 * disposed. applyValue replaces the value only when equals reports a difference, then in order
 * takes ownership of the new value in strong storage mode, calls onValueChanged, notifies
 * listeners and releases the old value. The other accessors return either the
 * ObservableValueBaseType singleton or the owner view built around this object.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ObservableValueBase extends OwnedValueBase implements ObservableValue
{
    /**
     * Null until the first listener is added; it maps each instance to its ChangeSupport, so an
     * instance with no listeners has no entry.
     */
    private static HashMap listeners = null;

    protected MainWindow value;


    protected ObservableValueBase()
    {
    }


    /**
     * Sets the value directly, with no change event and no ownership handling; the new value must
     * not be null.
     */
    protected final void setValueInternal(final MainWindow newValue)
    {
        assert ModelAsserts.check(newValue != null);
        this.value = newValue;
    }


    @Override
    public void dispose()
    {
        assert ModelAsserts.check(!this.isLocked());
        // Drops this instance's listener entry so the static map does not keep the disposed object
        // reachable.
        if (ObservableValueBase.listeners != null)
        {
            ObservableValueBase.listeners.remove(this);
        }
        super.dispose();
    }


    public OwnerView getOwnerView()
    {
        // The subclass must implement OwnerView for the cast of this to succeed.
        return (OwnerView) ObservableValueBaseType.INSTANCE.create((com.drarovan.ramona.core.Context2) (OwnerView) this);
    }


    public ObservableValueBaseType getValueType()
    {
        return ObservableValueBaseType.INSTANCE;
    }


    public MainWindow getValue()
    {
        assert ModelAsserts.check(this.isOwned());
        return this.value;
    }


    public void setValue(final MainWindow newValue)
    {
        assert ModelAsserts.check(this.isOwned());
        assert ModelAsserts.check(newValue instanceof MainWindow);
        assert ModelAsserts.check(this.isOwned());
        this.applyValue(newValue);
    }


    protected void applyValue(final MainWindow newValue)
    {
        assert newValue != null;
        assert newValue instanceof MainWindow;
        assert this.isOwned();
        final ObservableValueBaseType valueType = this.getValueType();
        // Storage mode comes from the type's shared value-type parameter; only STRONG makes this
        // object the owner of the values it holds.
        final boolean strongMode = valueType.createValueType().getStorage() == StorageMode.STRONG;
        // An equal value, including the same object, changes nothing and fires nothing;
        // newValue.equals is called, so newValue must not be null.
        if (!newValue.equals(this.value))
        {
            final MainWindow oldValue = this.value;
            this.value = newValue;
            // The new value is owned before the hook and listeners run, so they already see it
            // attached to this object.
            if (newValue != null && strongMode)
            {
                newValue.setOwner(valueType.createValueType(), this);
                this.acquire(newValue);
            }
            this.onValueChanged(oldValue);
            if (ObservableValueBase.listeners != null)
            {
                final ChangeSupport eventSupport = (ChangeSupport) ObservableValueBase.listeners.get(this);
                if (eventSupport != null)
                {
                    eventSupport.fireValueChanged(new com.drarovan.ramona.core.ValueChangeEvent(this, valueType.createValueType()), newValue, oldValue);
                }
            }
            // The old value is released only after listeners have been told, so it is still owned
            // while the event runs.
            if (oldValue != null && strongMode)
            {
                oldValue.setOwner((ParameterDescriptor) null, (com.drarovan.ramona.core.Group) null);
            }
        }
    }


    /**
     * Hook for subclasses, called after the field holds the new value and before listeners are
     * notified; it receives the previous value, which is null if none was set before.
     */
    protected void onValueChanged(final MainWindow oldValue)
    {
        assert ModelAsserts.check(this.isOwned());
    }


    public void addValueListener(final EventListener listener)
    {
        assert ModelAsserts.check(listener != null);
        assert ModelAsserts.check(this.isOwned());
        assert ModelAsserts.check(!this.isLocked());
        if (ObservableValueBase.listeners == null)
        {
            ObservableValueBase.listeners = new HashMap();
        }
        // One ChangeSupport per instance, made on demand, collects that instance's listeners.
        ChangeSupport eventSupport = (ChangeSupport) ObservableValueBase.listeners.get(this);
        if (eventSupport == null)
        {
            eventSupport = new ChangeSupport();
            ObservableValueBase.listeners.put(this, eventSupport);
        }
        eventSupport.addListener(listener);
    }


    public void removeValueListener(final EventListener listener)
    {
        assert ModelAsserts.check(listener != null);
        assert ModelAsserts.check(this.isOwned());
        assert ModelAsserts.check(ObservableValueBase.listeners != null);
        if (ObservableValueBase.listeners != null)
        {
            final ChangeSupport eventSupport = (ChangeSupport) ObservableValueBase.listeners.get(this);
            if (eventSupport != null)
            {
                eventSupport.removeListener(listener);
                // The entry is removed once its last listener goes, so later changes to this
                // instance find no entry and skip notification.
                if (eventSupport.getListenerCount() == 0)
                {
                    ObservableValueBase.listeners.remove(this);
                }
            }
        }
    }


    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }


    @Override
    public ValueHolderType getValueHolderType()
    {
        return this.getValueType();
    }


    @Override
    public ValueHolder getValueHolder()
    {
        return this.getOwnerView();
    }


    @Override
    public TextContext getTextContext()
    {
        return this.getValueType();
    }


    @Override
    public com.drarovan.ramona.core.Context2 getContext()
    {
        return this.getOwnerView();
    }


    @Override
    public ValueNodeType getValueNodeType()
    {
        return this.getValueType();
    }


    @Override
    public ValueNode getValueNode()
    {
        return this.getOwnerView();
    }


    @Override
    public ValueElementType getValueElementType()
    {
        return this.getValueType();
    }


    @Override
    public OwnerView getValueElement()
    {
        return this.getOwnerView();
    }


    @Override
    public ObservableValueBaseType getBounds()
    {
        return this.getValueType();
    }


    @Override
    public OwnerView getEditorBounds()
    {
        return this.getOwnerView();
    }


    @Override
    public Input getInput()
    {
        return this.getValueType();
    }


    @Override
    public ComponentElement getComponent()
    {
        return this.getOwnerView();
    }


    @Override
    public PeerTiming getPeerTiming()
    {
        return this.getValueType();
    }


    @Override
    public OwnerView getDelegate()
    {
        return this.getOwnerView();
    }


    @Override
    public OwnerView getGroup()
    {
        return this.getOwnerView();
    }


    @Override
    public ObservableValueBaseType getClip()
    {
        return this.getValueType();
    }


    @Override
    public Object clone()
    {
        return this.getOwnerView();
    }

    /**
     * Tells this value's listeners, if it has any, that its value changed from oldValue to
     * newValue; the source is the property that changed.
     */
    protected void fireValueChanged(final Object source, final Object newValue, final Object oldValue)
    {
        if (ObservableValueBase.listeners != null)
        {
            final ChangeSupport eventSupport = (ChangeSupport) ObservableValueBase.listeners.get(this);
            if (eventSupport != null)
            {
                eventSupport.fireValueChanged(source, newValue, oldValue);
            }
        }
    }
}
