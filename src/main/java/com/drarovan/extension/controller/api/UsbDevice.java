package com.drarovan.extension.controller.api;

import com.drarovan.extension.controller.UsbDeviceMatcher;

import java.util.List;

/**
 * A USB device matched for a controller extension, with the interfaces the extension asked for.
 */
public interface UsbDevice extends HardwareDevice
{
   UsbDeviceMatcher deviceMatcher();

   List ifaces();

   UsbInterface iface(int index);
}
