package unnamed;

/**
 * A USB transfer on one endpoint of a device failed: the transfer itself reported an error, or the
 * device handle could not run it.
 */
public class UsbException extends UsbException2
{
    private final UsbDeviceHandle device;
    private final byte endpoint;
    private final int transferred;

    /**
     * A transfer that failed with the given message after moving the given number of bytes.
     */
    public UsbException(UsbDeviceHandle device, byte endpoint, int transferred, String message)
    {
        super("USB transfer on endpoint 0x" + Integer.toHexString(endpoint & 0xFF) + " failed after "
            + transferred + " bytes: " + message);
        this.device = device;
        this.endpoint = endpoint;
        this.transferred = transferred;
    }

    /**
     * A transfer on the endpoint that the device handle could not run.
     */
    public UsbException(UsbDeviceException cause, byte endpoint)
    {
        super(cause);
        this.device = cause.getDevice();
        this.endpoint = endpoint;
        this.transferred = 0;
    }
}
