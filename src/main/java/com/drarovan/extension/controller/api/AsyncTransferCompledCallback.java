package com.drarovan.extension.controller.api;

/**
 * Called on the controller's thread once an asynchronous USB transfer has completed.
 */
@FunctionalInterface
public interface AsyncTransferCompledCallback
{
   void asyncTransferCompleted(int amountTransferred);
}
