package com.drarovan.extension.controller.api;

import com.drarovan.extension.api.MemoryBlock;

/**
 * A pipe from the host to the device.
 */
public interface UsbOutputPipe extends UsbPipe
{
   /** Writes the block, waiting at most timeoutMS; returns the number of bytes written. */
   int write(MemoryBlock data, int timeoutMS);

   void writeAsync(MemoryBlock data, AsyncTransferCompledCallback callback, int timeoutMS);
}
