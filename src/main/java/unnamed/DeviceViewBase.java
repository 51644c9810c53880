/*
 * Device-node base that maps each interface accessor to one of two objects. The type-side getters
 * return the shared TempoValueEventType singleton. The as* views and clone return the instance
 * found by looking this node up in that singleton. toDevice repeats the lookup on every call
 * instead of caching it.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceNodeBase;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class DeviceViewBase extends DeviceNodeBase implements DeviceNodeModel {
    protected DeviceViewBase() {}
    protected final void lockDefaults() {}
    public
    DeviceViewBase toDevice() {
        // The lookup result is cast back to DeviceViewBase, so a registry entry of any other class
        // for this node causes a ClassCastException.
        return (DeviceViewBase)TempoValueEventType.INSTANCE.lookup((Context2)(DeviceViewBase)this);
    }
    public TempoValueEventType getDeviceType() {
        return TempoValueEventType.INSTANCE;
    }
    @Override
    public DeviceNodeBaseType getDeviceNodeBaseType() {
        return this.getDeviceType();
    }
    @Override
    public DeviceNodeBase asDeviceNodeBase() {
        return this.toDevice();
    }
    @Override
    public Device2 getDevice2() {
        return this.getDeviceType();
    }
    @Override
    public Context2 asContext2() {
        return this.toDevice();
    }
    @Override
    public CurveNodeType getCurveNodeType() {
        return this.getDeviceType();
    }
    @Override
    public CurveNode asCurveNode() {
        return this.toDevice();
    }
    @Override
    public TimedEventType getTimedEventType() {
        return this.getDeviceType();
    }
    @Override
    public EventNode asTimedEvent() {
        return this.toDevice();
    }
    @Override
    public Track4 getTrack4() {
        return this.getDeviceType();
    }
    @Override
    public BaseObject asBaseObject() {
        return this.toDevice();
    }
    @Override
    public Group asGroup() {
        return this.toDevice();
    }
    @Override
    public Clip2 getClip2() {
        return this.getDeviceType();
    }
    @Override
    public Object clone() {
        return this.toDevice();
    }
}
