/*
 * Base for a model parameter that holds a double value and a boolean enabled flag. Each is changed
 * through a transaction-aware setter and reported to listeners. The public setter records the
 * change on the object's transaction when one exists, passes through an internal setter to an
 * apply step, and then ends the transaction. The apply step does nothing when the new value equals
 * the current one. Otherwise it records the field change, stores the value, calls an overridable
 * hook with the old value and fires listeners. Value and enabled listeners live in two static maps
 * keyed by parameter and shared by every instance; posted events go to a per-instance support
 * object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DoubleFieldReference;
import com.drarovan.ramona.core.FieldReference;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Transaction;

import java.util.HashMap;

/**
 * Abstract baseclass for parameters.
 */
public abstract class AbstractParameter4 extends ModelObject implements ListenerSource, ParameterForms
{
    /**
     * Starts at 0.0 and is written only in applyValue, so every change to it goes through
     * recording, the hook and notification.
     */
    protected double value;
    /**
     * Holds the value listeners of all parameters, keyed by parameter. It stays null until the
     * first addValueListener on any instance, so every reader checks for null first.
     */
    private static HashMap doubleListeners;
    protected boolean enabled;
    /**
     * Same arrangement as doubleListeners, for listeners on the enabled flag.
     */
    private static HashMap booleanListeners;

    /**
     * Per-instance listeners for posted events; null until the first addEventListener.
     */
    protected EventSupport listeners;

    protected AbstractParameter4()
    {
        value = 0.0;
        enabled = false;
        listeners = null;
    }

    protected final void init()
    {
    }

    @Override
    public void dispose()
    {
        assert (Assertions.check(!isDisposed()));

        // Drops this parameter's entries from both shared maps. The maps are static, so an entry
        // left behind would keep a strong reference to the disposed parameter.
        if (doubleListeners != null)
        {
            doubleListeners.remove(this);
        }

        if (booleanListeners != null)
        {
            booleanListeners.remove(this);
        }

        super.dispose();
    }

    /**
     * The casts require the runtime object to be a ParameterModelObject and a Context2; otherwise
     * a ClassCastException is thrown before the copy is made.
     */
    public ParameterModelObject toDescriptor()
    {
        return (ParameterModelObject) ParameterTypeDescriptor.INSTANCE.copy((Context2) (ParameterModelObject) this);
    }

    public ParameterTypeDescriptor getType()
    {
        return ParameterTypeDescriptor.INSTANCE;
    }

    /**
     * Builds a new reference on each call, pairing this object with the type's value field. It
     * serves both as the transaction record key and as the source of change events.
     */
    public DoubleFieldReference getDoubleRef()
    {
        assert (Assertions.check(isLive()));

        return new DoubleFieldReference(this,
                getType()
                .getValueField());
    }

    public double getValue()
    {
        assert (Assertions.check(isLive()));

        return value;
    }

    /**
     * With a transaction, the incoming value is recorded before it is applied and the transaction
     * is ended afterwards; without one, the value is applied directly. The method is final, so
     * subclasses hook setValueInternal, applyValue or onValueChanged instead.
     */
    public final void setValue( final double value )
    {
        assert (Assertions.check(isLive()));

        final Transaction transaction = Transaction.forObject(this);
        if (transaction != null)
        {
            transaction.recordChange(getDoubleRef(),
                    value);
        }

        setValueInternal(value);

        if (transaction != null)
        {
            transaction.end();
        }

    }

    /**
     * Override point between the transactional setter and applyValue.
     */
    protected void setValueInternal( final double value )
    {
        assert (Assertions.check(isLive()));

        assert (Assertions.check(isLive()));
        applyValue( value );
    }

    protected void applyValue( final double value )
    {
        assert (Assertions.check(isLive()));

        // Exact double comparison: setting the current value again does nothing, and 0.0 and -0.0
        // count as equal, so switching between them is not recorded. NaN never equals itself, so
        // setting NaN twice records and fires both times.
        if (value != this.value)
        {
            // The change is recorded while the field still holds the old value.
            recordDoubleChange( getType().getValueField(), this, value );
            final double oldValue = this.value;
            this.value = value;
            // The hook runs after the field is updated but before listeners fire, so listeners
            // observe whatever the hook changed.
            onValueChanged( oldValue );

            if (doubleListeners != null)
            {
                final ChangeSupport support = (ChangeSupport) doubleListeners.get( this );

                if (support != null)
                {
                    support.fireValueChanged( getDoubleRef(),
                            value,
                            oldValue );
                }

            }

        }

    }

    protected void onValueChanged( final double oldValue )
    {
        assert (Assertions.check(isLive()));
    }

    @Override
    public void addValueListener( final EventListener listener )
    {
        assert (Assertions.check(listener != null));

        assert (Assertions.check(isLive()));

        assert (Assertions.check(!isDisposed()));

        if (doubleListeners == null)
        {
            doubleListeners = new HashMap();
        }

        // Reuses this parameter's existing support or creates and stores one, so each parameter
        // has a single ChangeSupport however many listeners it has.
        Object pv = doubleListeners.get( this );
        ChangeSupport support;
        if (pv instanceof ChangeSupport)
        {
            support = (ChangeSupport) pv;
        }
        else
        {
            support = new ChangeSupport();
            doubleListeners.put( this,
                    support );
        }

        support.addListener( listener );
    }

    @Override
    public void removeValueListener( final EventListener listener )
    {
        assert (Assertions.check(isLive()));

        // The assertion expects an earlier add. With assertions off, the null check below turns a
        // remove before any add into a no-op.
        assert (Assertions.check(doubleListeners !=
                null));

        if (doubleListeners != null)
            {
            final Object pv = doubleListeners.get( this );
            if (pv instanceof ChangeSupport)
            {
                final ChangeSupport support = (ChangeSupport) pv;
                support.removeListener( listener );

                // Removing the entry once the last listener is gone keeps empty supports out of
                // the static map; a later add creates a fresh one.
                if (support.getListenerCount() == 0)
                {
                    doubleListeners.remove( this );
                }

            }

        }

    }

    /**
     * Boolean counterpart of getDoubleRef, on the type's enabled field.
     */
    public FieldReference getBooleanRef()
    {
        assert (Assertions.check(isLive()));

        return new FieldReference(this,
                getType()
                .getEnabledField());
    }

    @Override
    public boolean isEnabled()
    {
        assert (Assertions.check(isLive()));

        return enabled;
    }

    /**
     * Same transaction sequence as setValue, applied to the enabled flag.
     */
    public final void setEnabled( final boolean enabled )
    {
        assert (Assertions.check(isLive()));

        final Transaction transaction = Transaction.forObject(this);
        if (transaction != null)
        {
            transaction.recordChange(getBooleanRef(),
                    enabled);
        }

        setEnabledInternal( enabled );

        if (transaction != null)
        {
            transaction.end();
        }

    }

    protected void setEnabledInternal( final boolean enabled )
    {
        assert (Assertions.check(isLive()));
        applyEnabled( enabled );
    }

    protected void applyEnabled( final boolean enabled )
    {
        assert (Assertions.check(isLive()));

        // Only a real change of the flag is recorded, stored, passed to onEnabledChanged and fired
        // to listeners, in that order.
        if (enabled != this.enabled)
        {
            recordBooleanChange( getType().getEnabledField(), this, enabled );
            final boolean oldValue = this.enabled;
            this.enabled = enabled;
            onEnabledChanged( oldValue );

            if (booleanListeners != null)
            {
                final ChangeSupport support = (ChangeSupport) booleanListeners.get( this );

                if (support != null)
                {
                    support.fireValueChanged( getBooleanRef(),
                            enabled,
                            oldValue );
                }

            }

        }

    }

    protected void onEnabledChanged( final boolean oldValue )
    {
        assert (Assertions.check(isLive()));

    }

    /**
     * Mirrors addValueListener against the shared booleanListeners map.
     */
    public void addBooleanListener( final EventListener listener )
    {
        assert (Assertions.check(listener != null));

        assert (Assertions.check(isLive()));

        assert (Assertions.check(!isDisposed()));

        if (booleanListeners == null)
        {
            booleanListeners = new HashMap();
        }

        final Object pv = booleanListeners.get( this );
        final ChangeSupport support;

        if (pv instanceof ChangeSupport)
        {
            support = (ChangeSupport) pv;
        }
        else
        {
            support = new ChangeSupport();
            booleanListeners.put( this,
                    support );
        }

        support.addListener( listener );
    }

    public void removeBooleanListener( final EventListener listener )
    {
        assert (Assertions.check(isLive()));

        assert (Assertions.check(booleanListeners !=
                null));

        if (booleanListeners != null)
         {
            final Object pv = booleanListeners.get( this );
            if (pv instanceof ChangeSupport)
            {
                final ChangeSupport support = (ChangeSupport) pv;
                support.removeListener( listener );

                if (support.getListenerCount() == 0)
                {
                    booleanListeners.remove( this );
                }

            }

        }

    }

    /**
     * Wraps the given flag in a ParameterEvent and posts it; the enabled field itself is not
     * touched.
     */
    protected void postEnabledEvent( final boolean newValue )
    {
        postEvent( new ParameterEvent( this,
                        newValue ) );
    }

    /**
     * Listeners are notified only if any were added, but the event is recorded on the type's event
     * field in every case.
     */
    protected void postEvent( final ParameterEvent event )
    {
        if (listeners != null)
         {
            listeners.fireEvent( event );
        }

        recordEvent( getType().getEventField(), this, event );
    }

    @Override
    public void addEventListener( final EventListener listener )
    {
        assert (Assertions.check(listener != null));

        if (listeners == null)
        {
            listeners = new EventSupport();
        }

        listeners.addListener( listener );
    }

    @Override
    public void removeEventListener( final EventListener listener )
    {
        assert (Assertions.check(listener != null));
        // listeners stays null until the first add, so a remove before any add does nothing.
        if (listeners != null)
        {
            listeners.removeListener( listener );
        }
    }

    /**
     * The overrides from here on each return either the shared type descriptor or the result of
     * toDescriptor, under different interface names.
     */
    @Override
    public DescriptorType getDescriptorType()
    {
        return getType();
    }

    @Override
    public ModelObject getDescriptor()
    {
        return toDescriptor();
    }

    @Override
    public Device2 getRootType()
    {
        return getType();
    }

    @Override
    public Context2 getReference()
    {
        return toDescriptor();
    }

    @Override
    public Track4 getTypeInfo()
    {
        return getType();
    }

    @Override
    public ParameterModelObject getHandle()
    {
        return toDescriptor();
    }

    @Override
    public Group getCore()
    {
        return toDescriptor();
    }

    @Override
    public Clip2 getOwnerType()
    {
        return getType();
    }

    /**
     * Returns toDescriptor's result instead of calling Object.clone, so cloning goes through the
     * descriptor's copy.
     */
    @Override
    public Object clone()
    {
        return toDescriptor();
    }
}
