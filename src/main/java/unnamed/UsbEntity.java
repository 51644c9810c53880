package unnamed;

/**
 * Something the USB service knows about: a device, or a part of its description.
 */
public interface UsbEntity
{
}
