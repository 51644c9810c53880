package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.EnumValueChangedCallback;

/**
 * A choice among named items; the controller reads and sets it by the item's name.
 */
public interface SettableEnumValue extends Subscribable
{
   void markInterested();

   String get();

   void set(String value);

   void addValueObserver(EnumValueChangedCallback callback);
}
