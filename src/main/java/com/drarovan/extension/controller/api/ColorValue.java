package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.ColorValueChangedCallback;

/**
 * A colour that a controller reads or observes; each component is 0 to 1.
 */
public interface ColorValue extends Subscribable
{
   void markInterested();

   float red();

   float green();

   float blue();

   void addValueObserver(ColorValueChangedCallback callback);
}
