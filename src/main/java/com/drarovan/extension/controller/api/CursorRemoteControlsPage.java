package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;

/**
 * The selected page of remote controls of a device, and the selection among its pages.
 */
public interface CursorRemoteControlsPage extends ObjectProxy
{
   int getParameterCount();

   RemoteControl getParameter(int index);

   StringValue getName();

   StringArrayValue pageNames();

   SettableIntegerValue selectedPageIndex();

   IntegerValue pageCount();

   BooleanValue hasNext();

   BooleanValue hasPrevious();

   void selectNext();

   void selectPrevious();

   void selectFirst();

   void selectLast();

   void selectNextPage(boolean wrap);

   void selectPreviousPage(boolean wrap);

   void selectNextPageMatching(String expression, boolean wrap);

   void selectPreviousPageMatching(String expression, boolean wrap);

   void addCanSelectNextObserver(BooleanValueChangedCallback callback);

   void addCanSelectPreviousObserver(BooleanValueChangedCallback callback);

   /** Tells how the hardware controls are laid out, for the on-screen indication. */
   void setHardwareLayout(HardwareControlType type, int columns);

   HardwareControlType getHardwareLayoutControlType();

   int getHardwareLayoutColumns();
}
