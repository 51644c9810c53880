package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.StringValueChangedCallback;

/**
 * A text that a controller reads or observes.
 */
public interface StringValue extends Subscribable
{
   void markInterested();

   String get();

   void addValueObserver(StringValueChangedCallback callback);
}
