package com.drarovan.extension.controller;

/**
 * What a controller extension asks of one interface of a USB device: its endpoints, in the order
 * the extension's pipes take.
 */
public class UsbInterfaceMatcher
{
   public UsbInterfaceMatcher(final UsbEndpointMatcher... endpointMatchers)
   {
      this.endpointMatchers = endpointMatchers;
   }

   public UsbEndpointMatcher[] getEndpointMatchers()
   {
      return endpointMatchers;
   }

   private final UsbEndpointMatcher[] endpointMatchers;
}
