/*
 * Device in a chain that can work out its position among the chain's devices that share its
 * version.
 */
package unnamed;

import java.util.List;

public interface IndexedDevice extends UsbEntity, DescriptorProvider
{
    public UsbDeviceHandle getHandle();
    public DeviceListener2 getChain();

    /**
     * Counts the devices before this one, in chain order, whose major and minor versions equal its
     * own; versions 1.0, 2.0, 1.0 give the third device index 1. This must run on the chain
     * handle's main thread, and it finds this device by identity, not by equality.
     */
    default public int getIndex()
    {
        assert UsbCoreChecks.require(getChain().getHandle().isMainThread());
        int i = 0;
        DeviceDescriptor2 my_desc = getDescriptor();
        for (IndexedDevice device : (List<IndexedDevice>) getChain().getDevices()) {
            if (device == this) return i;
            DeviceDescriptor2 des = device.getDescriptor();
            if (des.majorVersion == my_desc.majorVersion && des.minorVersion == my_desc.minorVersion)
                i++;
        }
        assert UsbCoreChecks.fail("Device not found");
        return -1;
    }
}
