package com.drarovan.extension.controller;

import com.drarovan.extension.controller.api.UsbTransferDirection;

/**
 * What a controller extension asks of one endpoint of a USB interface: the direction it transfers in.
 */
public class UsbEndpointMatcher
{
   public UsbEndpointMatcher(final UsbTransferDirection direction)
   {
      this.direction = direction;
   }

   public UsbTransferDirection getDirection()
   {
      return direction;
   }

   private final UsbTransferDirection direction;
}
