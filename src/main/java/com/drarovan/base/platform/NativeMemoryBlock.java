package com.drarovan.base.platform;

import java.nio.ByteBuffer;

import unnamed.Checks;

/**
 * A block of memory outside the Java heap, counted in its {@link MemoryCategory} from creation until
 * {@link #dispose()}. Blocks that {@link #allocate} creates are direct buffers that the block owns;
 * wrapped blocks view memory that native code owns, at the address it gave.
 */
public final class NativeMemoryBlock
{
    /**
     * Allocates a new block of the given size in the category.
     */
    static NativeMemoryBlock allocate(final MemoryCategory category, final int size)
    {
        final NativeMemoryBlock block = new NativeMemoryBlock(category, 0, size, true);
        block.buffer = ByteBuffer.allocateDirect(size);
        return block;
    }

    NativeMemoryBlock(final MemoryCategory category, final long address, final int size, final boolean owned)
    {
        assert Checks.check(category != null);
        assert Checks.check(size >= 0);

        this.category = category;
        this.address = address;
        this.size = size;
        this.owned = owned;
        category.recordAllocation(size);
    }

    public MemoryCategory getCategory()
    {
        return category;
    }

    /**
     * @return The size of the block in bytes.
     */
    public int getSize()
    {
        return size;
    }

    /**
     * @return The native address of the first byte of the block.
     */
    public long getAddress()
    {
        assert Checks.check(!isDisposed());
        if (address == 0 && buffer != null)
            address = addressOf(buffer);
        return address;
    }

    /**
     * @return A new buffer over the whole block, positioned at its first byte.
     */
    public ByteBuffer asByteBuffer()
    {
        assert Checks.check(!isDisposed());
        if (buffer == null)
            buffer = wrapAddress(address, size);
        return buffer.duplicate();
    }

    public ByteBuffer getBuffer()
    {
        return asByteBuffer();
    }

    public ByteBuffer getByteBuffer()
    {
        return asByteBuffer();
    }

    /**
     * @return true if the block allocated its memory itself, false if it wraps memory owned elsewhere.
     */
    public boolean isOwned()
    {
        return owned;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Releases the block and takes it off its category's count. An owned block's memory is freed
     * once no buffer over it is left; a wrapped block's memory stays with its owner.
     */
    public void dispose()
    {
        assert Checks.check(!isDisposed());
        if (disposed)
            return;
        disposed = true;
        buffer = null;
        address = 0;
        category.recordFree(size);
    }

    private static native long addressOf(ByteBuffer directBuffer);

    private static native ByteBuffer wrapAddress(long address, int size);

    private final MemoryCategory category;
    private final int size;
    private final boolean owned;
    private long address;
    private ByteBuffer buffer;
    private boolean disposed;
}
