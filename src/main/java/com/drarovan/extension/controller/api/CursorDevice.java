package com.drarovan.extension.controller.api;

/**
 * A device that follows a selection, so a controller edits the device the user picked.
 */
public interface CursorDevice extends Device
{
   CursorRemoteControlsPage createCursorRemoteControlsPage(int parameterCount);

   void selectDevice(Device device);

   InsertionPoint beforeDeviceInsertionPoint();

   InsertionPoint replaceDeviceInsertionPoint();
}
