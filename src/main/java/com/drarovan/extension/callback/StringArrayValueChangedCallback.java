package com.drarovan.extension.callback;

/**
 * Called with the new values when a list of strings (names of presets, categories, creators)
 * changes.
 */
@FunctionalInterface
public interface StringArrayValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(String[] newValue);
}
