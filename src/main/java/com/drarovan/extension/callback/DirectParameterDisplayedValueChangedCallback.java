package com.drarovan.extension.callback;

/**
 * Called with a parameter id and its new displayed value, for each directly observed parameter.
 */
@FunctionalInterface
public interface DirectParameterDisplayedValueChangedCallback
{
   void valueChanged(String id, String value);
}
