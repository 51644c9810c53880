package unnamed;

/**
 * Decodes the raw fields of a USB endpoint descriptor.
 */
final class TransferKinds
{
    private TransferKinds()
    {
    }

    /** The transfer type held in the two low bits of the endpoint's attributes. */
    static UsbTransferKind fromCode(byte attributes)
    {
        return UsbTransferKind.values()[attributes & 0x03];
    }

    /** True for an endpoint address with the IN bit (0x80) set: the device sends on it. */
    static boolean isEnabled(byte endpointAddress)
    {
        return (endpointAddress & 0x80) != 0;
    }
}
