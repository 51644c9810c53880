/*
 * Holds a name and a Color3 type for an observable context, and records and announces every change
 * to them. A public setter asks ChangeRecorder for a recorder and wraps the apply step in
 * beginChange and endChange. The change step then updates the field, calls the subclass hook with
 * the old value and notifies listeners. Listeners live in two static maps keyed by instance,
 * created on first registration and shared by every instance, so dispose removes this instance's
 * entries. The type-side accessors return the ObservableValueType singleton, and the as* views
 * return the instance looked up in it.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.StringValueHandle;
import com.drarovan.ramona.core.ValueHandle;

import java.util.HashMap;

/**
 * Adds support for storing and retrieving names and types in context and fires
 * events when these attributes change.
 */
public abstract class ObservableValue2 extends ObservableBase implements NamedTypedValue {

    protected ObservableValue2() {
        super();
    }

    /**
     * Assigns both fields directly, so no change is recorded, no hook runs and no listener is
     * notified.
     */
    protected final void setNameAndType( final String name, final Color3 type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public void dispose() {
        // Removing the entries first stops the static maps from keeping this disposed instance and
        // its listeners. The assertion rejects a second dispose.
        assert FloatCore.isCodeGenEnabled( !this.isDisposed() );

        if ( nameListeners != null ) {
            nameListeners.remove( this );
        }

        if ( typeListeners != null ) {
            typeListeners.remove( this );
        }

        super.dispose();
    }

    public ObservableValueObject getOwnerView() {
        // Looks up this instance in the ObservableValueType registry on every call.
        return (ObservableValueObject)ObservableValueType.INSTANCE.lookup( (Context2)(ObservableValueObject)this );
    }

    public ObservableValueType getTypeInfo() {
        return ObservableValueType.INSTANCE;
    }

    protected String name = "";

    /**
     * Builds a new handle on every call, pairing this object with the type's name attribute.
     * setName passes it to the recorder, and changeName passes it to listeners.
     */
    public StringValueHandle getIdentity() {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        return new StringValueHandle( this, getTypeInfo().getNameAttribute() );
    }

    /**
     * Gets the name of this context.
     * 
     * @see #setName(String)
     */
    public String getName() {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        return this.name;
    }

    /**
     * Sets the name of this context.
     * 
     * @see #getName()
     */
    public final void setName( final String value ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        // When forObject returns null, the name is applied with no begin/end bracket around it.
        final ChangeRecorder recorder = ChangeRecorder.forObject( this );

        if ( recorder != null ) {
            recorder.beginChange( this.getIdentity(), value );
        }

        // Going through applyName lets a subclass intercept the change between beginChange and
        // endChange.
        this.applyName( value );

        if ( recorder != null ) {
            recorder.endChange();
        }
    }

    protected void applyName( final String value ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        this.changeName( value );
    }

    /**
     * Changes the name of this ObservableValue.
     * 
     * @param value
     *            the new name
     */
    protected void changeName( final String value ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        assert FloatCore.isCodeGenEnabled( value != null );

        // Equal names end the call here: nothing is recorded, no hook runs and no event fires.
        // Example: with the name "Lead", changeName("Lead") does nothing. changeName("Bass")
        // records "Bass", stores it, calls onNameChanged("Lead") and fires ("Bass", "Lead"). A
        // null value fails the assertion, or throws NullPointerException at equals when assertions
        // are off.
        if ( !value.equals( this.name ) ) {
            recordChange( getTypeInfo().getNameAttribute(), this, value );
            final String old = this.name;
            // The field is updated before the hook and the listeners run, so both see the new name
            // through getName.
            this.name = value;
            this.onNameChanged( old );

            if ( nameListeners != null ) {
                // Only the listeners registered for this instance are notified; other instances'
                // entries in the shared map are not touched.
                final ChangeSupport chs = (ChangeSupport)nameListeners.get( this );

                if ( chs != null ) {
                    chs.fireValueChanged( getIdentity(), value, old );
                }
            }
        }
    }

    /**
     * Called when a new name is assigned to this value.
     * 
     * @param old
     *            the previous name
     */
    protected void onNameChanged( final String old ) {
        // Empty hook for subclasses. It runs after the field already holds the new name and before
        // any listener is notified.
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
    }

    /**
     * Static and created on first use. It maps each observed instance to its ChangeSupport and is
     * shared by all instances of this class and its subclasses.
     */
    private static HashMap nameListeners = null;

    public void addNameListener( final ValueChangeListener listener ) {
        assert FloatCore.isCodeGenEnabled( listener != null );
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        assert FloatCore.isCodeGenEnabled( !this.isDisposed() );

        // The map and this instance's ChangeSupport are each created only when first needed.
        if ( nameListeners == null ) {
            nameListeners = new HashMap();
        }

        ChangeSupport chs = (ChangeSupport)nameListeners.get( this );

        if ( chs == null ) {
            chs = new ChangeSupport();
            nameListeners.put( this, chs );
        }

        chs.addListener( listener );
    }

    /**
     * Removes an event listener previously registered with the
     * {@link #addNameListener(ValueChangeListener)}.
     */
    public void removeNameListener( final ValueChangeListener listener ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        // Asserts that a listener was registered earlier, but still checks for null, so the call
        // does nothing when assertions are off.
        assert FloatCore.isCodeGenEnabled( nameListeners != null );

        if ( nameListeners != null ) {
            final ChangeSupport chs = (ChangeSupport)nameListeners.get( this );

            if ( chs != null ) {
                chs.removeListener( listener );

                // Dropping the empty ChangeSupport removes this instance from the shared map, so
                // an object with no listeners holds no entry.
                if ( chs.getListenerCount() == 0 ) {
                    nameListeners.remove( this );
                }
            }
        }
    }

    public ValueHandle getValueHandle() {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        // Builds a new handle on every call, pairing this object with the type attribute; setType
        // and changeType use it.
        return new ValueHandle( this, getTypeInfo().getTypeAttribute() );
    }

    protected Color3 type = Color3.DEFAULT;

    /**
     * Gets the type of this context.
     * 
     * @see #setType(Color3)
     */
    public Color3 getType() {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        return this.type;
    }

    /**
     * Sets the type of this context.
     * 
     * @see #getType()
     */
    public final void setType( final Color3 value ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        // Same bracket as setName, but using the type handle instead of the name identity.
        final ChangeRecorder recorder = ChangeRecorder.forObject( this );

        if ( recorder != null ) {
            recorder.beginChange( this.getValueHandle(), value );
        }

        this.applyType( value );

        if ( recorder != null ) {
            recorder.endChange();
        }
    }

    protected void applyType( final Color3 v ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        this.changeType( v );
    }

    /**
     * Changes the type of this ObservableValue.
     * 
     * @param v
     *            the new type
     */
    protected void changeType( final Color3 v ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        assert FloatCore.isCodeGenEnabled( v != null );

        // Equality goes through Color3.isEqualTo, so setting an equal but distinct Color3 triggers
        // nothing. Example: moving from DEFAULT to another value records it, stores it, calls
        // onTypeChanged(DEFAULT) and fires (new, DEFAULT).
        if ( !v.isEqualTo( this.type ) ) {
            recordChange( getTypeInfo().getTypeAttribute(), this, v );
            final Color3 old = this.type;
            this.type = v;
            this.onTypeChanged( old );

            if ( typeListeners != null ) {
                final ChangeSupport chs = (ChangeSupport)typeListeners.get( this );

                if ( chs != null ) {
                    chs.fireValueChanged( getValueHandle(), v, old );
                }
            }
        }
    }

    /**
     * Called when a new type is assigned to this value.
     * 
     * @param old
     *            the previous type
     */
    protected void onTypeChanged( final Color3 old ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
    }

    /**
     * Same scheme as nameListeners, but a separate map, so name observers and type observers are
     * registered and notified independently.
     */
    private static HashMap typeListeners = null;

    public void addTypeListener( final ValueChangeListener listener ) {
        assert FloatCore.isCodeGenEnabled( listener != null );
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        assert FloatCore.isCodeGenEnabled( !this.isDisposed() );

        if ( typeListeners == null ) {
            typeListeners = new HashMap();
        }

        ChangeSupport chs = (ChangeSupport)typeListeners.get( this );

        if ( chs == null ) {
            chs = new ChangeSupport();
            typeListeners.put( this, chs );
        }

        chs.addListener( listener );
    }

    /**
     * Removes an event listener previously registered with the
     * {@link #addTypeListener(ValueChangeListener)}.
     */
    public void removeTypeListener( final ValueChangeListener listener ) {
        assert FloatCore.isCodeGenEnabled( this.isAccessible() );
        // As in removeNameListener, the assertion expects an earlier registration, and the null
        // check makes the call do nothing otherwise.
        assert FloatCore.isCodeGenEnabled( typeListeners != null );

        if ( typeListeners != null ) {
            final ChangeSupport chs = (ChangeSupport)typeListeners.get( this );

            if ( chs != null ) {
                chs.removeListener( listener );

                if ( chs.getListenerCount() == 0 ) {
                    typeListeners.remove( this );
                }
            }
        }
    }

    @Override
    public ObservableBaseType getObservableBaseType() {
        return getTypeInfo();
    }

    @Override
    public ObservableBase asObservableBase() {
        return getOwnerView();
    }

    @Override
    public Device2 getDevice2() {
        return getTypeInfo();
    }

    @Override
    public Context2 asContext2() {
        return getOwnerView();
    }

    @Override
    public Group asGroup() {
        return getOwnerView();
    }

    @Override
    public Clip2 getClip2() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        // Returns the looked-up owner view rather than a new copy.
        return getOwnerView();
    }

}
