/*
 * Answers each of its interface accessors from one of two places: the descriptor singleton
 * DeviceDescriptorType.INSTANCE, or the device that singleton resolves for this object. clone
 * therefore returns that resolved device instead of a new copy, and initialize does nothing here.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class BaseDevice3 extends DeviceBase implements ModulationPanelContract {

    protected BaseDevice3() {

    }

    protected void initialize() {

    }

    public DefaultConverter getDevice() {
        // This object must also be a DefaultConverter; otherwise the cast throws
        // ClassCastException before resolve runs.
        return (DefaultConverter) DeviceDescriptorType.INSTANCE.resolve((Context2) (DefaultConverter) this);
    }

    public DeviceDescriptorType getDescriptor() {
        return DeviceDescriptorType.INSTANCE;
    }

    @Override
    public DescriptorInfo getDescriptorInfo() {
        return getDescriptor();
    }

    @Override
    public DeviceBase getDeviceBase() {
        return getDevice();
    }

    @Override
    public TextContext getTextContext() {
        return getDescriptor();
    }

    @Override
    public Context2 getContext() {
        return getDevice();
    }

    @Override
    public ItemKind getItemType() {
        return getDescriptor();
    }

    @Override
    public DefaultConverter getItemHandle() {
        return getDevice();
    }

    @Override
    public ItemType getType() {
        return getDescriptor();
    }

    @Override
    public Target getTarget() {
        return getDevice();
    }

    @Override
    public Group getGroup() {
        return getDevice();
    }

    @Override
    public Clip2 getClip() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        return getDevice();
    }

}
