package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;

/**
 * A column of a browsing session: its entries, a cursor over them and banks of them.
 */
public interface BrowserColumn extends ObjectProxy
{
   void addExistsObserver(BooleanValueChangedCallback callback);

   IntegerValue entryCount();

   void addEntryCountObserver(IntegerValueChangedCallback callback);

   BrowserItem createCursorItem();

   ObjectProxy createItemBank(int size);
}
