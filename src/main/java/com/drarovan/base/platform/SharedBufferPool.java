package com.drarovan.base.platform;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import unnamed.PlatformAssertions;

/**
 * Manages buffer slots inside one shared memory block. Each slot has a power of two size
 * no larger than the slot size, and at most a fixed number of slots can be created.
 */
/*package*/ class SharedBufferPool
{
    SharedBufferPool(final BufferOwner owner, final int index, final int slotSize, final int numSlots)
            throws IOException
    {
        assert PlatformAssertions.check(owner != null);
        assert PlatformAssertions.check(index >= 0);
        assert PlatformAssertions.check(index <= 255);

        this.owner = owner;
        this.index = index;

        // Create the underlying shared buffer.
        memory = SharedMemory.create(owner.getName() + "-" + index, slotSize * numSlots);
        buffer = memory.getBlock().getByteBuffer();

        this.slotSize = slotSize;
        maxSlots = numSlots;
        slots = new ArrayList<>(maxSlots);
    }

    public void close()
    {
        memory.close();
    }

    public BufferOwner getOwner()
    {
        return owner;
    }

    public int getIndex()
    {
        return index;
    }

    public ByteBuffer getBuffer()
    {
        return buffer;
    }

    /**
     * Un-allocate all buffer slots.
     */
    /*package*/ void releaseAll()
    {
        for (final BufferSlot slot : (ArrayList<BufferSlot>) slots)
            slot.release();
    }

    static int nextPowerOfTwo(final int v)
    {
        int p;
        for (p = 4; p < v; p <<= 1)
        {
        }
        return p;
    }

    /**
     * Attempts to allocate a slot for the request. Existing slots of the needed size are tried first,
     * otherwise a new slot is created.
     *
     * @return <code>false</code> if no slot could be allocated.
     */
    public boolean allocate(final AllocRequest request)
    {
        assert PlatformAssertions.check(request != null);
        assert PlatformAssertions.check(request.slot == null);
        assert PlatformAssertions.check(request.buffer == null);
        assert PlatformAssertions.check(request.offset == -1);

        // The actual size of the slot needed also needs to be able to hold the terminator.
        int slotSizeNeeded = request.getSize();
        slotSizeNeeded += 4;
        slotSizeNeeded = nextPowerOfTwo(slotSizeNeeded);
        assert PlatformAssertions.check(slotSizeNeeded <= slotSize);

        for (int i = 0; i < slots.size(); i++)
        {
            final BufferSlot slot = (BufferSlot) slots.get(i);
            if (slot.getSize() == slotSizeNeeded && slot.tryAllocate(request))
                return true;
        }

        // Didn't find a good existing slot, so consider creating a new one.
        if (slots.size() >= maxSlots)
        {
            // The maximum number of slots have already been created - the request fails.
            return false;
        }

        final BufferSlot slot = new BufferSlot(this, slots.size(), slotSizeNeeded);
        slots.add(slot);

        final boolean success = slot.tryAllocate(request);
        assert PlatformAssertions.check(success);

        assert PlatformAssertions.check(request.slot != null);
        assert PlatformAssertions.check(request.offset >= 0);

        return true;
    }
    final BufferOwner owner;

    private final int index;
    private final ArrayList slots;
    private final SharedMemory memory;
    final ByteBuffer buffer;
    final int slotSize;
    private final int maxSlots;

    private final ThreadLocal scratch = new ScratchThreadLocal(this);
}
