package com.drarovan.extension.controller;

/**
 * What a controller extension asks of a USB device: its interfaces, in the order of the
 * extension's interfaces.
 */
public class UsbDeviceMatcher
{
   public UsbDeviceMatcher(final UsbInterfaceMatcher... interfaceMatchers)
   {
      this.interfaceMatchers = interfaceMatchers;
   }

   public UsbInterfaceMatcher[] getInterfaceMatchers()
   {
      return interfaceMatchers;
   }

   private final UsbInterfaceMatcher[] interfaceMatchers;
}
