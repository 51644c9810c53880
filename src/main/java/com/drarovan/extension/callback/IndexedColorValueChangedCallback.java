package com.drarovan.extension.callback;

/**
 * Told when the colour at an index of a bank changes; components are 0 to 1.
 */
@FunctionalInterface
public interface IndexedColorValueChangedCallback extends Callback
{
   void valueChanged(int index, float red, float green, float blue);
}
