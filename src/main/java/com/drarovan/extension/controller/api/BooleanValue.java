package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;

/**
 * A boolean state that a controller reads or observes.
 */
public interface BooleanValue extends Subscribable
{
   /** Only allowed while the driver initialises; get() then reports the current state. */
   void markInterested();

   boolean get();

   void addValueObserver(BooleanValueChangedCallback callback);
}
