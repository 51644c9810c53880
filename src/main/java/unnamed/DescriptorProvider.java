/*
 * Contract for USB entities that can return their device descriptor.
 */
package unnamed;

public interface DescriptorProvider extends UsbEntity
{
    public DeviceDescriptor2 getDescriptor();
}
