/*
 * USB I/O failure tied to the device handle it occurred on; transferError wraps this exception
 * together with a transfer error code in a UsbException.
 */
package unnamed;

public class UsbDeviceException extends UsbException2
{
    private final UsbDeviceHandle device;

    public UsbDeviceException(UsbDeviceHandle device, String message)
    {
        super(message);
        this.device = device;
    }

    protected UsbDeviceException(UsbDeviceHandle device, Throwable cause)
    {
        super(cause);
        this.device = device;
    }

    public UsbDeviceHandle getDevice()
    {
        return device;
    }

    public UsbException transferError(byte errorCode)
    {
        return new UsbException(this, errorCode);
    }
}
