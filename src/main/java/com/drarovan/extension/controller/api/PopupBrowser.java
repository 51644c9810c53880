package com.drarovan.extension.controller.api;

/**
 * The browser the host pops up to pick a device, preset or file to insert.
 */
public interface PopupBrowser extends ObjectProxy
{
   void selectNextFile();

   void selectPreviousFile();

   void commit();

   void cancel();
}
