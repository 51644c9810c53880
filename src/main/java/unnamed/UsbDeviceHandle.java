/*
 * Operations on an open USB device: releasing an interface, opening an endpoint, reading and
 * writing through a buffer either synchronously or with a completion callback, each with a
 * timeout, and closing.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface UsbDeviceHandle
{
    public void releaseInterface(byte interfaceNumber);
    public Task2 openEndpoint(byte endpoint) throws ClosedDeviceException;
    public void writeAsync(byte endpoint, ByteBuffer data,
        TransferCallback callback, int timeout);
    public int write(byte endpoint, ByteBuffer data, int timeout)
        throws UsbException;
    public void readAsync(byte endpoint, ByteBuffer buffer,
        TransferCallback callback, int timeout);
    public int read(byte endpoint, ByteBuffer buffer, int timeout)
        throws UsbException;
    public void close();
}
