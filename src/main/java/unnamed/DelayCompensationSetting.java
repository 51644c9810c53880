/*
 * Singleton type definition for delay atoms that adds one integer property, id 5141, on top of
 * DetectorBase. Generic accessors taking a Group or Context2 cast the target to DelayAtom and
 * forward to typed overloads. Each typed overload handles id 5141 itself and passes every other id
 * to the superclass. The property's IntSetting is built lazily on first use and added to the
 * defaults after the superclass's own entries.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class DelayCompensationSetting extends DetectorBase
{
    public static final DelayCompensationSetting INSTANCE = new DelayCompensationSetting();

    private static IntSetting delayParameter = null;

    private DelayCompensationSetting()
    {
        super( "delay_compensation_atom", 1371 );
    }

    @Override
    public void initDefaults()
    {
        // Starts from the shared DetectorBase.defaults list, not from a list supplied by a model.
        setDefaults( DetectorBase.defaults );
    }

    @Override
    protected void setDefaults( final List defaults )
    {
        super.setDefaults( defaults );

        // The delay parameter is added after super.setDefaults, so it follows every inherited
        // entry in the list.
        addProperty( getDelayParameter(), defaults );
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public Class getWrapperClass()
    {
        return DelayAtom.class;
    }

    /**
     * Builds with the constructor, whereas createDelayValue and getDefaultGroup go through
     * DelayAtom.create; newWrapper takes this path.
     */
    protected DelayAtom createWrapper()
    {
        return new DelayAtom();
    }

    @Override
    public boolean isSelectable()
    {
        // Selectable and, below, never hidden, whatever the superclass would answer.
        return true;
    }

    public DelayAtom createDelayValue()
    {
        return DelayAtom.create();
    }

    @Override
    public boolean isHidden()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return "delay";
    }

    public IntSetting getDelayParameter()
    {
        // The field is static, so the first call creates the setting and every later call, from
        // any instance, returns that same object.
        if( delayParameter == null )
        {
            delayParameter = new IntSetting( "compensation_delay", 5141, INSTANCE, 0, 387, Integer.MIN_VALUE,
                    Integer.MAX_VALUE );
        }

        assert Assertions.check( delayParameter != null );

        return delayParameter;
    }

    /**
     * Set Int values except for properties of the super\-object.
     */

    protected void setIntProperty( final DelayAtom atom, final int propertyId, final int value )
    {
        assert Assertions.check( atom != null );
        // Id 0 is rejected up front in each typed accessor, when assertions are enabled.
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            case 5141:
                // Writes the field directly, unlike setDelay and setDelayValue, which call
                // DelayAtom's setter methods.
                atom.delay = value;
                break;
            default:
                super.setIntProperty( (Group) atom, propertyId, value );
                break;
        }
    }

    /**
     * Get Int values except for properties of the super\-object.
     */

    public int getIntProperty( final DelayAtom atom, final int propertyId )
    {
        assert Assertions.check( atom != null );
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            // Id 14 is answered here from the atom's latency, before any superclass lookup.
            case 14:
                return atom.getLatency();
            case 5141:
                return atom.getDelay();
            default:
                return super.getIntProperty( (Group) atom, propertyId );
        }
    }

    public void setDelay( final DelayAtom atom, final int propertyId, final int value )
    {
        assert Assertions.check( atom != null );
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            case 5141:
                atom.setDelay( value );
                break;
            default:
                // Other ids go to the superclass setDelay, while setDelayValue below falls back to
                // setIntValue, so the two entry points reach different superclass methods.
                super.setDelay( atom, propertyId, value );
                break;
        }
    }

    /**
     * Set Int value except for properties of the super\-object.
     */

    public void setDelayValue( final DelayAtom atom, final int propertyId, final int value )
    {
        assert Assertions.check( atom != null );
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            case 5141:
                atom.setDelayValue( value );
                break;
            default:
                super.setIntValue( (Context2) atom, propertyId, value );
                break;
        }
    }

    /**
     * Add any type of listeners except for properties of the super\-object.
     */

    public void addListenerProperty( final DelayAtom atom, final int propertyId, final EventListener listener )
    {
        assert Assertions.check( atom != null );
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            case 5141:
                // For id 5141 the listener goes on the atom itself; removal below mirrors this.
                atom.addListener( listener );
                break;
            default:
                super.addListenerProperty( atom, propertyId, listener );
                break;
        }
    }

    /**
     * Remove any type of listeners except for properties of the super\-object.
     */

    public void removeListenerProperty( final DelayAtom atom, final int propertyId, final EventListener listener )
    {
        assert Assertions.check( atom != null );
        assert Assertions.check( propertyId != 0 );

        switch( propertyId )
        {
            case 5141:
                atom.removeListener( listener );
                break;
            default:
                super.removeListenerProperty( atom, propertyId, listener );
                break;
        }
    }

    /**
     * *** Forward ****************************************************************************************************
     */

    @Override
    protected void setIntProperty( final Group group, final int propertyId, final int value )
    {
        // Casts to DelayAtom; any other Group type fails with ClassCastException, so callers must
        // pass atoms of this type.
        setIntProperty( (DelayAtom) group, propertyId, value );
    }

    @Override
    public int getIntProperty( final Group group, final int propertyId )
    {
        return getIntProperty( (DelayAtom) group, propertyId );
    }

    @Override
    public Group getDefaultGroup()
    {
        // Each call returns a new atom from DelayAtom.create.
        return createDelayValue();
    }

    @Override
    public void removeListenerProperty( final Context2 context, final int propertyId, final EventListener listener )
    {
        removeListenerProperty( (DelayAtom) context, propertyId, listener );
    }

    @Override
    public void addListenerProperty( final Context2 context, final int propertyId, final EventListener listener )
    {
        addListenerProperty( (DelayAtom) context, propertyId, listener );
    }

    @Override
    public void setIntValue( final Context2 context, final int propertyId, final int value )
    {
        // setIntValue maps onto setDelayValue rather than setIntProperty, so it goes through the
        // atom's setter.
        setDelayValue( (DelayAtom) context, propertyId, value );
    }

    @Override
    public void setDelay( final Context2 context, final int propertyId, final int value )
    {
        setDelay( (DelayAtom) context, propertyId, value );
    }

    @Override
    protected void setIntProperty( final Context2 context, final int propertyId, final int value )
    {
        setIntProperty( (DelayAtom) context, propertyId, value );
    }

    @Override
    public int getIntProperty( final Context2 context, final int propertyId )
    {
        return getIntProperty( (DelayAtom) context, propertyId );
    }

    @Override
    protected Group newWrapper()
    {
        return createWrapper();
    }
}
