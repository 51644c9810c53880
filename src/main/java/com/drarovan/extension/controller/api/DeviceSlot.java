package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;

/**
 * A slot of a device that holds a nested device chain.
 */
public interface DeviceSlot extends DeviceChain
{
   SettableStringValue name();

   void addNameObserver(int maxLength, String textWhenEmpty, StringValueChangedCallback callback);

   void selectInEditor();

   void addIsSelectedInEditorObserver(BooleanValueChangedCallback callback);
}
