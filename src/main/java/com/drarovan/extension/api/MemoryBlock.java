package com.drarovan.extension.api;

import java.nio.ByteBuffer;

/**
 * A block of memory that an extension hands to the host, for example the data of a USB transfer.
 */
public interface MemoryBlock
{
   /** A buffer over the whole block, positioned at its first byte. */
   ByteBuffer createByteBuffer();
}
