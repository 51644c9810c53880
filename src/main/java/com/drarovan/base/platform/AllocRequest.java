package com.drarovan.base.platform;

import java.nio.ByteBuffer;

/**
 * A request for buffer space of a given size. Once allocated it holds the slot, the pool's buffer
 * and the offset of its space in that buffer.
 */
public class AllocRequest
{
    public AllocRequest(final int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }

    private final int size;

    BufferSlot slot;
    ByteBuffer buffer;
    int offset = -1;
}
