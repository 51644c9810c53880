package com.drarovan.extension.callback;

/**
 * Told when the boolean state at an index of a bank changes.
 */
@FunctionalInterface
public interface IndexedBooleanValueChangedCallback extends Callback
{
   void valueChanged(int index, boolean newValue);
}
