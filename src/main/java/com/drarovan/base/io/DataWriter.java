/*
 * Encodes ints and doubles through one reused 8-byte ByteBuffer set to the chosen order, then
 * copies the used bytes to the stream.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes numbers to a stream in a chosen byte order.
 */
public final class DataWriter
{
    private final OutputStream out;
    private final ByteBuffer buffer;

    private DataWriter (OutputStream out, ByteOrder order)
    {
        this.out = out;
        this.buffer = ByteBuffer.allocate (8).order (order);
    }

    public static DataWriter create (OutputStream out, ByteOrder order)
    {
        return new DataWriter (out, order);
    }

    public void writeInt (int value) throws IOException
    {
        // clear resets the position so each value starts at index 0; the buffer is shared, so
        // calls on one writer must not overlap.
        buffer.clear ();
        buffer.putInt (value);
        out.write (buffer.array (), 0, 4);
    }

    public void writeDouble (double value) throws IOException
    {
        buffer.clear ();
        buffer.putDouble (value);
        out.write (buffer.array (), 0, 8);
    }

    public void flush () throws IOException
    {
        out.flush ();
    }
}
