package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.IntegerValueChangedCallback;

/**
 * An integer that a controller reads or observes.
 */
public interface IntegerValue extends Subscribable
{
   void markInterested();

   int get();

   void addValueObserver(IntegerValueChangedCallback callback);
}
