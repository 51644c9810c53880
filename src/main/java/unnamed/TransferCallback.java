package unnamed;

/**
 * Told how an asynchronous USB transfer ended: with the number of bytes moved, or with an error.
 */
public interface TransferCallback
{
    void transferCompleted(int bytesTransferred);

    void transferError(UsbException error);
}
