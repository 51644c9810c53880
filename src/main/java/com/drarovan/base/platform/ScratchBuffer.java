package com.drarovan.base.platform;

/**
 * Per-thread scratch space of a shared buffer pool.
 */
class ScratchBuffer
{
}
