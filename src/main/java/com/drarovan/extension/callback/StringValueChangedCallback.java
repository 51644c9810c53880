package com.drarovan.extension.callback;

/**
 * Called with the new text when a string value changes.
 */
@FunctionalInterface
public interface StringValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(String newValue);
}
