package com.drarovan.base.platform;

/**
 * Owns shared buffer pools; their shared memory is named after it.
 */
public interface BufferOwner
{
    String getName();

    /** Frees the shared memory of all the owner's pools. */
    void release();
}
