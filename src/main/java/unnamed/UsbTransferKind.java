package unnamed;

/**
 * The transfer type of a USB endpoint, in the order of the two low bits of its attributes.
 */
public enum UsbTransferKind
{
    CONTROL, ISOCHRONOUS, BULK, INTERRUPT
}
