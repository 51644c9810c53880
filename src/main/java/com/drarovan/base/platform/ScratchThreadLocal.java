/*
 * Per-thread scratch storage tied to one shared buffer pool; each thread gets its own new
 * ScratchBuffer on its first get().
 */
package com.drarovan.base.platform;

class ScratchThreadLocal extends ThreadLocal
{
    final SharedBufferPool pool;

    ScratchThreadLocal(final SharedBufferPool pool)
    {
        this.pool = pool;
    }

    protected ScratchBuffer createScratch()
    {
        return new ScratchBuffer();
    }

    @Override
    protected Object initialValue()
    {
        return createScratch();
    }
}
