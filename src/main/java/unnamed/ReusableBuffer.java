/*
 * Keeps one direct ByteBuffer and one byte array and hands out the same object again while it is
 * big enough. The first request allocates max(minCapacity, requested) bytes. A later request
 * larger than the current size replaces the object with a new one 20% larger than requested, and
 * old contents are not copied.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * This buffer expands as needed.
 */
public class ReusableBuffer
{
    private final int minCapacity;
    private ByteBuffer directBuffer;
    private byte[] byteArray;

    public ReusableBuffer (int minCapacity)
    {
        this.minCapacity = minCapacity;
    }

    public ByteBuffer getDirectBuffer (int newMinCapacity)
    {
        if (directBuffer == null)
        {
            directBuffer = ByteBuffer.allocateDirect(Math.max(minCapacity, newMinCapacity));
        }
        else if (directBuffer.capacity() < newMinCapacity)
        {
            // For example, a buffer of capacity 100 asked for 150 is replaced by one of 180; a
            // request of 90 reuses it.
            directBuffer = ByteBuffer.allocateDirect((int) (newMinCapacity * 1.2));
        }

        // clear, but don't zero out
        directBuffer.clear();
        return directBuffer;
    }

    public byte[] getByteArray (int newMinCapacity)
    {
        if (byteArray == null)
        {
            byteArray = new byte[Math.max(minCapacity, newMinCapacity)];
        }
        else if (byteArray.length < newMinCapacity)
        {
            // Same growth rule as the direct buffer: array length 100 and a request of 150 give a
            // new 180-byte array with no old contents.
            byteArray = new byte[(int) (newMinCapacity * 1.2)];
        }
        return byteArray;
    }
}
