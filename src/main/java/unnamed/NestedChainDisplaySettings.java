/*
 * Singleton type definition for the display settings of nested device chain selections. It adds a
 * group-valued selection property with id 2339 and a boolean cursor-chain property with id 3037.
 * Context2 overloads cast to DeviceSelectionBase and forward to typed overloads, which handle
 * these two ids and pass any other id to the superclass. Both parameters are built lazily into
 * static fields and appended to the defaults after the superclass's entries.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

public class NestedChainDisplaySettings extends RegisteredType
{
    public static final NestedChainDisplaySettings INSTANCE = new NestedChainDisplaySettings();

    private static Parameter3 selectionParameter = null;

    private static BoolSetting cursorChainParameter = null;

    private NestedChainDisplaySettings()
    {
        super( "multi_nested_device_chain_container_display_settings", 602 );
    }

    /**
     * Lets subclasses register under another name and id; the parameters are static and built with
     * INSTANCE, so such subclasses share the same two parameter objects.
     */
    protected NestedChainDisplaySettings( final String name, final int id )
    {
        super( name, id );
    }

    @Override
    public void initDefaults()
    {
        // Defaults start from the model's base settings, not from a list held by this class.
        setDefaults( getModel().getBaseSettings().getDefaults() );
    }

    @Override
    protected void setDefaults( final List defaults )
    {
        super.setDefaults( defaults );

        addProperty( getSelectionParameter(), defaults );
        // Selection is added before the cursor-chain flag, so the list runs: inherited entries,
        // selection, then the flag.
        addProperty( getCursorChainParameter(), defaults );
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public Class getWrapperClass()
    {
        // Every forwarding cast below relies on targets being of this wrapper class.
        return DeviceSelectionBase.class;
    }

    @Override
    public String getName()
    {
        return "display_settings";
    }

    public FieldDescriptor getSelectionParameter()
    {
        if( selectionParameter == null )
        {
            // Refers to NestedDeviceChainSelection.INSTANCE; the not_engine attribute is set only
            // once, when the parameter is first built.
            selectionParameter = new Parameter3( "selection", 2339, INSTANCE, NestedDeviceChainSelection.INSTANCE,
                    StorageMode.STRONG, "selection", true, 264 );
            selectionParameter.addAttribute( "not_engine", Boolean.TRUE );
        }

        assert FloatCore.isCodeGenEnabled( selectionParameter != null );

        return selectionParameter;
    }

    public BoolSetting getCursorChainParameter()
    {
        if( cursorChainParameter == null )
        {
            // Built once with false as its value argument; later calls reuse this object.
            cursorChainParameter = new BoolSetting( "should_show_cursor_chain_contents", 3037, INSTANCE, false, 394 );
        }

        assert FloatCore.isCodeGenEnabled( cursorChainParameter != null );

        return cursorChainParameter;
    }

    /**
     * Set Bool values except for properties of the super\-object.
     */

    protected void setBoolProperty( final DeviceSelectionBase target, final int propertyId, final boolean value )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        // Id 0 is rejected by assertion in every typed accessor, before the switch.
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                // Writes the field directly, while setBoolValue and setCursorChainContentsShown go
                // through target methods.
                target.showCursorChainContents = value;
                break;
            default:
                super.setBoolProperty( target, propertyId, value );
                break;
        }
    }

    /**
     * Get Bool values except for properties of the super\-object.
     */

    public boolean getBoolProperty( final DeviceSelectionBase target, final int propertyId )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                // Reads through isCursorChainVisible rather than the field that setBoolProperty
                // writes.
                return target.isCursorChainVisible();
            default:
                return super.getBoolProperty( target, propertyId );
        }
    }

    /**
     * Set Bool value except for properties of the super\-object.
     */

    public void setBoolValue( final DeviceSelectionBase target, final int propertyId, final boolean value )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                // Id 3037 has three setters: setBoolProperty writes the field, this one calls
                // setCursorChainVisible, and setCursorChainContentsShown calls the method of that
                // name.
                target.setCursorChainVisible( value );
                break;
            default:
                super.setBoolValue( target, propertyId, value );
                break;
        }
    }

    public void setCursorChainContentsShown( final DeviceSelectionBase target, final int propertyId, final boolean value )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                target.setCursorChainContentsShown( value );
                break;
            default:
                // Other ids fall back to super.setBool, matching the Context2 setBool overload
                // that routes here.
                super.setBool( target, propertyId, value );
                break;
        }
    }

    /**
     * Add any type of listeners except for properties of the super\-object.
     */

    public void addListenerProperty( final DeviceSelectionBase target, final int propertyId, final EventListener listener )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                // For id 3037 the listener is added to the target itself.
                target.addListener( listener );
                break;
            default:
                super.addListenerProperty( target, propertyId, listener );
                break;
        }
    }

    /**
     * Remove any type of listeners except for properties of the super\-object.
     */

    public void removeListenerProperty( final DeviceSelectionBase target, final int propertyId, final EventListener listener )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 3037:
                // Removal mirrors addListenerProperty: for id 3037 the listener comes off the
                // target itself.
                target.removeListener( listener );
                break;
            default:
                super.removeListenerProperty( target, propertyId, listener );
                break;
        }
    }

    /**
     * Set Group values except for properties of the super\-object.
     */

    protected void setGroupProperty( final DeviceSelectionBase target, final int propertyId, final
    com.drarovan.ramona.core.Group group )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 2339:
                // The group is cast to DeviceChain, so any other group type fails with
                // ClassCastException.
                target.selection = (DeviceChain) group;
                break;
            default:
                super.setGroupProperty( target, propertyId, group );
                break;
        }
    }

    /**
     * Get Group values except for properties of the super\-object.
     */

    public com.drarovan.ramona.core.Group getGroupProperty( final DeviceSelectionBase target, final int propertyId )
    {
        assert FloatCore.isCodeGenEnabled( target != null );
        assert FloatCore.isCodeGenEnabled( propertyId != 0 );

        switch( propertyId )
        {
            case 2339:
                // Reads through getSelection rather than the selection field written above.
                return target.getSelection();
            default:
                return super.getGroupProperty( target, propertyId );
        }
    }

    /**
     * *** Forward ****************************************************************************************************
     */

    @Override
    protected void setGroupProperty( final Context2 context, final int propertyId, final
    com.drarovan.ramona.core.Group group )
    {
        // Each forwarder casts the context to DeviceSelectionBase, so other context types fail
        // with ClassCastException.
        setGroupProperty( (DeviceSelectionBase) context, propertyId, group );
    }

    @Override
    public com.drarovan.ramona.core.Group getGroupProperty( final Context2 context, final int propertyId )
    {
        return getGroupProperty( (DeviceSelectionBase) context, propertyId );
    }

    @Override
    public void removeListenerProperty( final Context2 context, final int propertyId, final EventListener listener )
    {
        removeListenerProperty( (DeviceSelectionBase) context, propertyId, listener );
    }

    @Override
    public void addListenerProperty( final Context2 context, final int propertyId, final EventListener listener )
    {
        addListenerProperty( (DeviceSelectionBase) context, propertyId, listener );
    }

    @Override
    public void setBool( final Context2 context, final int propertyId, final boolean value )
    {
        // setBool routes to setCursorChainContentsShown, not to setBoolValue.
        setCursorChainContentsShown( (DeviceSelectionBase) context, propertyId, value );
    }

    @Override
    public void setBoolValue( final Context2 context, final int propertyId, final boolean value )
    {
        setBoolValue( (DeviceSelectionBase) context, propertyId, value );
    }

    @Override
    protected void setBoolProperty( final Context2 context, final int propertyId, final boolean value )
    {
        setBoolProperty( (DeviceSelectionBase) context, propertyId, value );
    }

    @Override
    public boolean getBoolProperty( final Context2 context, final int propertyId )
    {
        return getBoolProperty( (DeviceSelectionBase) context, propertyId );
    }
}
