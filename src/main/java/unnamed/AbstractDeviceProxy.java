/*
 * Device proxy base holding no state: definition-typed accessors return the DefaultInstance
 * singleton, while instance-typed ones return the device that singleton resolves for this proxy,
 * resolved afresh on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDeviceProxy extends DeviceBase implements DeviceAccess
{
    protected AbstractDeviceProxy()
    {
    }

    /**
     * Final and empty, so subclasses cannot add release work here.
     */
    protected final void release()
    {

    }

    public DeviceProxy getWrappedDevice()
    {
        // Casts this to DeviceProxy, so a subclass that is not a DeviceProxy fails here with
        // ClassCastException.
        return (DeviceProxy) DefaultInstance.INSTANCE.resolve( (Context2) (DeviceProxy) this );
    }

    public DefaultInstance getDefaultInstance()
    {
        return DefaultInstance.INSTANCE;
    }

    @Override
    public DefaultInstance getSettings()
    {
        return getDefaultInstance();
    }

    @Override
    public DeviceBase getBaseDevice()
    {
        return getWrappedDevice();
    }

    @Override
    public Device2 getDeviceDefinition()
    {
        return getDefaultInstance();
    }

    @Override
    public Context2 getChannelProxy()
    {
        return getWrappedDevice();
    }

    @Override
    public DefaultInstance getRoot()
    {
        return getDefaultInstance();
    }

    @Override
    public DeviceProxy getWrapper()
    {
        return getWrappedDevice();
    }

    @Override
    public Group getGroup()
    {
        return getWrappedDevice();
    }

    @Override
    public Clip2 getDeviceType()
    {
        return getDefaultInstance();
    }

    @Override
    public Object clone()
    {
        // Returns the resolved device rather than a copy of this proxy.
        return getWrappedDevice();
    }
}
