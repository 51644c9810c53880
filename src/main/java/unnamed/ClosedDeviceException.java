/*
 * Raised for a device handle that has already been closed.
 */
package unnamed;

public class ClosedDeviceException extends UsbDeviceException
{
    public ClosedDeviceException(UsbDeviceHandle device)
    {
        super(device, "USB device has been closed");
    }

}
