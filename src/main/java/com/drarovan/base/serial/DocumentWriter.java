package com.drarovan.base.serial;

import java.io.Closeable;
import java.io.IOException;
import java.util.UUID;

/**
 * Writes a serialized document from the front, in the order {@link Document2} reads it back:
 * {@link #begin(NameToken)}, then per property {@link #key(KeyToken)}, the value and
 * {@link #endProperty()}, then {@link #end()}.
 */
public abstract class DocumentWriter implements Closeable {

    /**
     * Starts an object of the named class, as the document's root or as a value.
     */
    public abstract void begin(NameToken name)
        throws IOException;

    /**
     * Starts a pair: the next two values written form one value.
     */
    public abstract void begin()
        throws IOException;

    public abstract void key(KeyToken key)
        throws IOException;

    /**
     * Writes a value of one of the plain types: null, Boolean, Byte, Short, Integer, Long, Float,
     * Double, String, UUID, byte[], int[] or String[].
     */
    public abstract void value(Object value)
        throws IOException;

    public abstract void endProperty()
        throws IOException;

    /**
     * Ends the object started last.
     */
    public abstract void end()
        throws IOException;

    public abstract void beginList()
        throws IOException;

    public abstract void endList()
        throws IOException;

    /**
     * Starts a map from names to values; each entry is {@link #writeKey(String)} and a value.
     */
    public abstract void beginMap()
        throws IOException;

    public abstract void writeKey(String name)
        throws IOException;

    public abstract void endMap()
        throws IOException;

    /**
     * Writes a reference to the object written earlier under the number.
     */
    public abstract void writeReference(int id)
        throws IOException;

    public void writeByte(final byte value)
        throws IOException
    {
        this.value(Byte.valueOf(value));
    }

    public void writeInt(final int value)
        throws IOException
    {
        this.value(Integer.valueOf(value));
    }

    public void writeLong(final long value)
        throws IOException
    {
        this.value(Long.valueOf(value));
    }

    public void writeString(final String value)
        throws IOException
    {
        this.value(value);
    }

    public void writeUuid(final UUID value)
        throws IOException
    {
        this.value(value);
    }

    public void writeBytes(final byte[] value)
        throws IOException
    {
        this.value(value);
    }

    public void writeIntArray(final int[] value)
        throws IOException
    {
        this.value(value);
    }

    /**
     * Writes out what is buffered; the document is complete afterwards.
     */
    public abstract void finish()
        throws IOException;

    @Override
    public abstract void close()
        throws IOException;
}
