package unnamed;

/**
 * Immutable descriptor of one alternate setting of a USB interface, as the device reports it. The
 * endpoints array is stored without copying.
 */
public class UsbInterfaceDescriptor implements UsbEntity
{
    public final byte length;
    public final byte descriptorType;
    /** The interface number. */
    public final byte address;
    public final byte alternateSetting;
    public final PortSettings[] endpoints;
    public final byte interfaceClass;
    public final byte interfaceSubClass;
    public final byte interfaceProtocol;
    public final byte nameIndex;

    public UsbInterfaceDescriptor(byte length, byte descriptorType, byte address,
        byte alternateSetting, PortSettings[] endpoints, byte interfaceClass,
        byte interfaceSubClass, byte interfaceProtocol, byte nameIndex)
    {
        this.length = length;
        this.descriptorType = descriptorType;
        this.address = address;
        this.alternateSetting = alternateSetting;
        this.endpoints = endpoints;
        this.interfaceClass = interfaceClass;
        this.interfaceSubClass = interfaceSubClass;
        this.interfaceProtocol = interfaceProtocol;
        this.nameIndex = nameIndex;
    }
}
