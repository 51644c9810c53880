/*
 * Abstract device-style parameter whose overrides all resolve to one of two objects: the shared
 * DeviceModelType.INSTANCE singleton, or the wrapped object that asDevice builds.
 * getDescriptorRef, toDevice2, getProperties, getEventSet and asClip return the singleton. The
 * as-conversions and clone return asDevice. Every indexed lookup goes through getSlot, which casts
 * the superclass's event at that index to DeviceSlot. No state is held here, so each call works
 * out its answer again.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;
import com.drarovan.flt.device.DeviceInterface;
import com.drarovan.ramona.core.EventSet;

public abstract class AbstractDeviceBase3
    extends ContinuousParameter
    implements DeviceInterface
{

    protected AbstractDeviceBase3()
    {
    }


    protected final void onInit()
    {
    }


    public DeviceParameterCore asDevice()
    {
        // Casting this to DeviceParameterCore means a subclass that is not one throws
        // ClassCastException here, and so does every method below that uses asDevice.
        return (DeviceParameterCore)DeviceModelType.INSTANCE.wrap( (DeviceParameterCore)this );
    }


    public DeviceModelType getDescriptor()
    {
        return DeviceModelType.INSTANCE;
    }


    @Override
    public List getItems()
    {
        return super.getItems();
    }


    public DeviceSlot getSlot( final int index )
    {
        // The index range and what an empty list does are those of super.getEvent; an event there
        // that is not a DeviceSlot makes the cast throw.
        return (DeviceSlot)super.getEvent( index );
    }


    @Override
    public DescriptorRef getDescriptorRef()
    {
        return this.getDescriptor();
    }


    @Override
    public ContinuousParameter asParameter()
    {
        return this.asDevice();
    }


    @Override
    public Device2 toDevice2()
    {
        return this.getDescriptor();
    }


    @Override
    public Context2 getParameter( final int index )
    {
        return this.getSlot( index );
    }


    @Override
    public Context2 asContext2()
    {
        return this.asDevice();
    }


    @Override
    public TimedEvent getEvent( final int index )
    {
        return this.getSlot( index );
    }


    @Override
    public EventProperties getProperties()
    {
        return this.getDescriptor();
    }


    @Override
    public ValueHolder asValueHolder()
    {
        return this.asDevice();
    }


    @Override
    public EventSet getEventSet()
    {
        return this.getDescriptor();
    }


    @Override
    public Group getGroup( final int index )
    {
        return this.getSlot( index );
    }


    @Override
    public RuntimeView asRuntime()
    {
        return this.asDevice();
    }


    @Override
    public Group asGroup()
    {
        return this.asDevice();
    }


    @Override
    public Clip2 asClip()
    {
        return this.getDescriptor();
    }


    @Override
    public Object clone()
    {
        return this.asDevice();
    }
}
