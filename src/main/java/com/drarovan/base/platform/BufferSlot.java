package com.drarovan.base.platform;

/**
 * One slot of a shared buffer pool: a region of the pool's buffer, given to one request at a time.
 */
/*package*/ class BufferSlot
{
    BufferSlot(final SharedBufferPool pool, final int index, final int size)
    {
        this.pool = pool;
        this.index = index;
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }

    /**
     * Gives the slot to the request if it is free.
     *
     * @return <code>false</code> if the slot is in use.
     */
    boolean tryAllocate(final AllocRequest request)
    {
        if (user != null)
            return false;

        user = request;
        request.slot = this;
        request.buffer = pool.buffer;
        request.offset = index * pool.slotSize;
        return true;
    }

    /**
     * Frees the slot; its request no longer holds it.
     */
    void release()
    {
        if (user != null)
        {
            user.slot = null;
            user.buffer = null;
            user.offset = -1;
            user = null;
        }
    }

    private final SharedBufferPool pool;
    private final int index;
    private final int size;
    private AllocRequest user;
}
