package com.drarovan.base.platform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.PlatformAssertions;

/**
 * Used to track memory allocations from block in <code>NativeMemoryBlock</code>.
 */
public class MemoryCategory
{
    private static final List registry = new ArrayList(5);

    public static List getAll()
    {
        synchronized (registry)
        {
            return new ArrayList(registry);
        }
    }

    public MemoryCategory(final String name)
    {
        this.name = name;

        synchronized (registry)
        {
            registry.add(this);
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * @return The total bytes currently allocated for this category.
     */
    public long getBytes()
    {
        return totalBytes.get();
    }

    /**
     * @return The total number of active blocks in this category.
     */
    public int getCount()
    {
        return blockCount.get();
    }

    /**
     * Allocate a memory block in this category.
     */
    public NativeMemoryBlock allocate(final int size)
    {
        return NativeMemoryBlock.allocate(this, size);
    }

    /**
     * Wrap a memory block in this category.
     */
    public NativeMemoryBlock wrap(final long address, final int size)
    {
        assert PlatformAssertions.check(address != 0);
        assert PlatformAssertions.check(size >= 0);
        return new NativeMemoryBlock(this, address, size, false);
    }

    void recordAllocation(final int bytesChanged)
    {
        assert PlatformAssertions.check(bytesChanged >= 0);

        // Update bytes
        long bytes = totalBytes.addAndGet(bytesChanged);
        assert PlatformAssertions.check(bytes >= bytesChanged);

        // Update count
        int count = blockCount.incrementAndGet();
        assert PlatformAssertions.check(count > 0);
    }

    void recordFree(final long bytesChanged)
    {
        assert PlatformAssertions.check(bytesChanged >= 0);

        // Update bytes
        long bytes = totalBytes.addAndGet(-bytesChanged);
        assert PlatformAssertions.check(bytes >= 0);

        // Update count
        final int count = blockCount.decrementAndGet();
        assert PlatformAssertions.check(count >= 0);
    }

    private final String name;

    private AtomicInteger blockCount = new AtomicInteger();
    private AtomicLong totalBytes = new AtomicLong();
}
