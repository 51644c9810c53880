/*
 * Registers a singleton property entity for a device-browsing session and exposes one int
 * property, the device-types mask, keyed by id 6973. Each generic dispatch override casts the
 * incoming group or context to ModulatorDeserializer and forwards it to a typed accessor. That
 * accessor handles id 6973 itself and passes any other id up to the superclass dispatcher. The
 * reads also answer id 14 with the maximum device count. populateProperties adds the mask property
 * and a "not_engine" flag set to true.
 */
package unnamed;

import com.drarovan.flt.prefs.Preconditions;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class DeviceBrowsingState extends PropertyEntity
{

    public static final DeviceBrowsingState INSTANCE;
    /**
     * Cache for the mask setting; it starts null and is filled by the first call to
     * getDeviceTypesProperty.
     */
    private static IntSetting deviceTypesProperty;
    static
    {
        INSTANCE = new DeviceBrowsingState();
        DeviceBrowsingState.deviceTypesProperty = null;
    }


    private DeviceBrowsingState()
    {
        super("new_device_browsing_session_state", 1955);
    }


    @Override
    public void registerDefaults()
    {
        this.addGroup(PropertyEntity.DEFAULT_GROUP);
    }


    @Override
    protected void populateProperties(final List properties)
    {
        super.populateProperties(properties);
        // Adds the lazily built mask setting, so the first populate call is also the call that
        // creates it.
        this.addProperty(this.getDeviceTypesProperty(), properties);
        this.addFlag("not_engine", Boolean.TRUE);
    }


    @Override
    public void initialize()
    {
        super.initialize();
    }


    @Override
    public Class getEntityClass()
    {
        return ModulatorDeserializer.class;
    }


    protected ModulatorDeserializer createEntity()
    {
        return new ModulatorDeserializer();
    }


    @Override
    public String getCategory()
    {
        return "browser";
    }


    /**
     * Creates the setting on first use, with INSTANCE as its owner and the full int range as its
     * bounds, so any int is an accepted mask; later calls return the cached object. The
     * Preconditions check sits inside an assert, so it runs only when assertions are enabled.
     */
    public IntSetting getDeviceTypesProperty()
    {
        if (DeviceBrowsingState.deviceTypesProperty == null)
        {
            DeviceBrowsingState.deviceTypesProperty = new IntSetting("device_types_mask", 6973,
                    DeviceBrowsingState.INSTANCE, null, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert Preconditions.check(DeviceBrowsingState.deviceTypesProperty != null);
        return DeviceBrowsingState.deviceTypesProperty;
    }


    /**
     * Writes the mask straight into the deviceTypesMask field, bypassing the setter. Example:
     * dispatchSetInt(g, 6973, 5) leaves g.deviceTypesMask at 5, while id 7 goes to
     * super.dispatchSetInt. Calling super rather than the override avoids looping back into this
     * class.
     */
    protected void setIntProperty(final ModulatorDeserializer state, final int propId,
            final int value)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            state.deviceTypesMask = value;
            break;
        }
        default:
        {
            super.dispatchSetInt(state, propId, value);
            break;
        }
        }
    }


    /**
     * Reads answer two ids here, 6973 through getDeviceTypesMask and 14 through getMaxDeviceCount;
     * every other id falls through to the superclass read.
     */
    public int getIntProperty(final ModulatorDeserializer state, final int propId)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            return state.getDeviceTypesMask();
        }
        case 14:
        {
            return state.getMaxDeviceCount();
        }
        default:
        {
            return super.dispatchGetInt(state, propId);
        }
        }
    }


    /**
     * Same id routing as setIntProperty, but it goes through setDeviceTypesMask rather than
     * writing the field directly.
     */
    public void setIntValue(final ModulatorDeserializer state, final int propId,
            final int value)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            state.setDeviceTypesMask(value);
            break;
        }
        default:
        {
            super.dispatchSetIntValue(state, propId, value);
            break;
        }
        }
    }


    /**
     * Uses setDeviceTypesMaskRaw for id 6973, a third write path next to the direct field write
     * and setDeviceTypesMask.
     */
    public void setIntField(final ModulatorDeserializer state, final int propId,
            final int value)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            state.setDeviceTypesMaskRaw(value);
            break;
        }
        default:
        {
            super.dispatchSetIntProperty(state, propId, value);
            break;
        }
        }
    }


    /**
     * Reference-valued counterpart for the mask: id 6973 binds the parameter through
     * setDeviceTypesRef, and other ids go to super.dispatchSetRefValue.
     */
    public void setRefProperty(final ModulatorDeserializer state, final int propId,
            final AssignableParameter parameter)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            state.setDeviceTypesRef(parameter);
            break;
        }
        default:
        {
            super.dispatchSetRefValue(state, propId, parameter);
            break;
        }
        }
    }


    /**
     * Id 6973 goes to setDeviceTypesRefValue, and other ids go to super.dispatchSetRef; the
     * dispatchSetRef override comes back here.
     */
    public void setRefValue(final ModulatorDeserializer state, final int propId,
            final AssignableParameter parameter)
    {
        assert Preconditions.check(state != null);
        assert Preconditions.check(propId != 0);
        switch (propId)
        {
        case 6973:
        {
            state.setDeviceTypesRefValue(parameter);
            break;
        }
        default:
        {
            super.dispatchSetRef(state, propId, parameter);
            break;
        }
        }
    }


    @Override
    protected PropertySerializer createSerializer()
    {
        return this.createEntity();
    }


    /**
     * The cast assumes every group handed to this entity is a ModulatorDeserializer; any other
     * type throws ClassCastException.
     */
    @Override
    protected void dispatchSetInt(final Group group, final int propId, final int value)
    {
        this.setIntProperty((ModulatorDeserializer) group, propId, value);
    }


    @Override
    public int dispatchGetInt(final Group group, final int propId)
    {
        return this.getIntProperty((ModulatorDeserializer) group, propId);
    }


    @Override
    public void dispatchSetRef(final Context2 item, final int propId,
            final AssignableParameter parameter)
    {
        this.setRefValue((ModulatorDeserializer) item, propId, parameter);
    }


    @Override
    public void dispatchSetRefValue(final Context2 item, final int propId,
            final AssignableParameter parameter)
    {
        this.setRefProperty((ModulatorDeserializer) item, propId, parameter);
    }


    @Override
    public void dispatchSetIntProperty(final Context2 item, final int propId, final int value)
    {
        this.setIntField((ModulatorDeserializer) item, propId, value);
    }


    @Override
    public void dispatchSetIntValue(final Context2 item, final int propId, final int value)
    {
        this.setIntValue((ModulatorDeserializer) item, propId, value);
    }


    /**
     * Goes to the same typed writer as dispatchSetInt, so ids other than 6973 reach
     * super.dispatchSetInt.
     */
    @Override
    protected void dispatchSetIntField(final Context2 item, final int propId, final int value)
    {
        this.setIntProperty((ModulatorDeserializer) item, propId, value);
    }


    /**
     * Uses the same typed reader as dispatchGetInt, so ids 6973 and 14 are answered here.
     */
    @Override
    public int dispatchGetIntField(final Context2 item, final int propId)
    {
        return this.getIntProperty((ModulatorDeserializer) item, propId);
    }


    @Override
    protected Group createSource()
    {
        return this.createEntity();
    }

}
