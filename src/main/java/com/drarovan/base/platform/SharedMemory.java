/*
 * Wraps a natively created shared memory region in a NativeMemoryBlock that is counted under one
 * shared "shared memory" category. create asks native code for a handle and throws IOException
 * when it gets 0; the constructor then resolves the mapped address and wraps it at the requested
 * size. close disposes the block before destroying the handle.
 */
package com.drarovan.base.platform;

import java.io.IOException;

import unnamed.PlatformAssertions;

public class SharedMemory
{
    public static final MemoryCategory CATEGORY;

    static
    {
        Platform.ensureLoaded();
        CATEGORY = new MemoryCategory("shared memory");
    }

    private NativeMemoryBlock block;
    private long handle;

    private final String name;
    private final int size;


    private SharedMemory(final long handle, final String name, final int size)
    {
        assert PlatformAssertions.check(handle != 0);
        assert PlatformAssertions.check(name != null);
        assert PlatformAssertions.check(!name.isEmpty());
        assert PlatformAssertions.check(size > 0);

        this.handle = handle;
        final long address = getSharedMemoryAddress(handle);
        this.block = CATEGORY.wrap(address, size);

        this.size = size;
        this.name = name;
    }

    /**
     * Creates and opens a new shared memory block.
     */
    public static SharedMemory create(final String name, int size) throws IOException
    {
        final long handle = createServerNative(name, size);
        if (handle == 0)
            throw new IOException("Could not create shared memory with name " 
                + name + " and size " + size);
        return new SharedMemory(handle, name, size);
    }

    /**
     * @return The memory block represented by this instance.
     */
    public NativeMemoryBlock getBlock()
    {
        return this.block;
    }

    /**
     * Releases the memory represented by this instance. After calling this, the instance can no longer be used.
     */
    public void close()
    {
        if (handle != 0)
        {
            assert PlatformAssertions.check(block != null);
            if (block != null)
            {
                block.dispose();
                block = null;
            }
            destroy(handle);
            // Zeroing the handle makes any repeated close a no-op instead of disposing and
            // destroying a second time.
            handle = 0;
        }
    }

    private static native long createServerNative(final String name, long size);

    private static native long getSharedMemoryAddress(long handle);

    private static native void destroy(long handle);
}
