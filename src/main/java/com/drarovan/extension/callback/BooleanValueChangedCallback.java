package com.drarovan.extension.callback;

/**
 * Called with the new state when a boolean value changes.
 */
@FunctionalInterface
public interface BooleanValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(boolean newValue);
}
