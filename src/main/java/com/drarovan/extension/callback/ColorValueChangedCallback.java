package com.drarovan.extension.callback;

/**
 * Called with the new red, green and blue components, each 0 to 1, when a colour changes.
 */
@FunctionalInterface
public interface ColorValueChangedCallback extends ValueChangedCallback
{
   void valueChanged(float red, float green, float blue);
}
