package unnamed;

/**
 * A transfer to or from a controller failed; thrown to the controller script that asked for it.
 */
public class UsbTransferException extends ClipRangeException
{
    public UsbTransferException(String message)
    {
        super(message);
    }

    public UsbTransferException(Throwable cause)
    {
        super(cause);
    }

    public UsbTransferException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
