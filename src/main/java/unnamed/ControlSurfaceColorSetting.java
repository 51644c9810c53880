/*
 * Singleton setting type whose instances are NamedComponentFactory objects with one color property
 * added to those of its parent, SettingType.BASE. collectProperties adds that property and marks
 * the type not_engine; the property is created once and cached in a static field. Every typed
 * accessor switches on the property id: the color property's id goes to the factory's color field
 * or color methods, and any other id goes to the superclass. The Context2-based overrides cast
 * their argument to NamedComponentFactory and forward to the typed methods, so they accept only
 * objects of that class.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class ControlSurfaceColorSetting extends SettingType
{
    /**
     * Sole instance; the constructor is private.
     */
    public static final ControlSurfaceColorSetting INSTANCE = new ControlSurfaceColorSetting();

    private static SettingProperty colorProperty = null;

    private ControlSurfaceColorSetting()
    {
        super("control_surface_color_setting", 2051);
    }

    @Override
    public void initParent()
    {
        setParent( SettingType.BASE );
    }

    @Override
    protected void collectProperties( List dependencies )
    {
        super.collectProperties( dependencies );

        addProperty( getColorSettingProperty(), dependencies );

        setAttribute( "not_engine", Boolean.TRUE );
    }

    @Override
    public void initialize()
    {
        super.initialize();

    }

    @Override
    public Class getInstanceClass()
    {
        return NamedComponentFactory.class;
    }

    protected NamedComponentFactory createSettingValue()
    {
        return new NamedComponentFactory();
    }

    @Override
    public String getName()
    {
        return "control_surface";
    }

    /**
     * Builds the property on the first call with id 7437, passing INSTANCE, and marks it
     * not_engine as well; later calls return the cached object.
     */
    public SettingProperty getColorSettingProperty()
    {
        if ( colorProperty == null )
        {
            colorProperty = new SettingProperty( "color", 7437, INSTANCE, null, 410 );
            colorProperty.setAttribute( "not_engine", Boolean.TRUE );
        }

        assert FloatCore.check( colorProperty != null );
        return colorProperty;
    }

    /**
     * For id 7437 the color is assigned directly to the factory's field instead of through
     * setColor; an id of 0 fails the assertion.
     */
    protected void setSettingField( NamedComponentFactory props, int propertyId, Color3 value )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                props.color = value;
                break;

            default:
                super.setFieldValue( props, propertyId, value );
                break;
        }
    }

    public Color3 getSettingValue( NamedComponentFactory props, int propertyId )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                return props.getColor();

            default:
                return super.getPropertyValue( props, propertyId );
        }
    }

    /**
     * For id 7437 the value goes through setColor, unlike setSettingField, which assigns the
     * field.
     */
    public void setSettingValue( NamedComponentFactory props, int propertyId, Color3 value )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                props.setColor( value );
                break;

            default:
                super.setPropertyValue( props, propertyId, value );
                break;
        }
    }

    /**
     * Id 7437 uses updateColor; other ids use the superclass's updatePropertyValue.
     */
    public void updateSettingValue( NamedComponentFactory props, int propertyId, Color3 value )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                props.updateColor( value );
                break;

            default:
                super.updatePropertyValue( props, propertyId, value );
                break;
        }
    }

    /**
     * Id 7437 registers a color listener on the factory; other ids go to the superclass, and
     * removeSettingListener mirrors this dispatch.
     */
    public void addSettingListener( NamedComponentFactory props, int propertyId, EventListener listener )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                props.addColorListener( listener );
                break;

            default:
                super.addPropertyListener( props, propertyId, listener );
                break;
        }
    }

    public void removeSettingListener( NamedComponentFactory props, int propertyId, EventListener listener )
    {
        assert FloatCore.check( props != null );
        assert FloatCore.check( propertyId != 0 );
        switch ( propertyId )
        {
            case 7437:
                props.removeColorListener( listener );
                break;

            default:
                super.removePropertyListener( props, propertyId, listener );
                break;
        }
    }

    /**
     * Both this and createGroup return a new NamedComponentFactory, matching the class
     * getInstanceClass reports.
     */
    @Override
    protected SettingInstance createSettingObject()
    {
        return createSettingValue();
    }

    /**
     * Each Context2 override casts and delegates, so a props object of another class throws
     * ClassCastException.
     */
    @Override
    public void removePropertyListener( Context2 props, int propertyId, EventListener listener )
    {
        removeSettingListener( (NamedComponentFactory)props, propertyId, listener );
    }

    @Override
    public void addPropertyListener( Context2 props, int propertyId, EventListener listener )
    {
        addSettingListener( (NamedComponentFactory)props, propertyId, listener );
    }

    @Override
    public void updatePropertyValue( Context2 props, int propertyId, Color3 value )
    {
        updateSettingValue( (NamedComponentFactory)props, propertyId, value );
    }

    @Override
    public void setPropertyValue( Context2 props, int propertyId, Color3 value )
    {
        setSettingValue( (NamedComponentFactory)props, propertyId, value );
    }

    @Override
    protected void setFieldValue( Context2 props, int propertyId, Color3 value )
    {
        setSettingField( (NamedComponentFactory)props, propertyId, value );
    }

    @Override
    public Color3 getPropertyValue( Context2 props, int propertyId )
    {
        return getSettingValue( (NamedComponentFactory)props, propertyId );
    }

    @Override
    protected Group createGroup()
    {
        return createSettingValue();
    }

}
