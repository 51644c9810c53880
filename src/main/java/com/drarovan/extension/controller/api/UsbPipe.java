package com.drarovan.extension.controller.api;

import com.drarovan.extension.controller.UsbEndpointMatcher;

/**
 * One endpoint of an open USB device interface, through which an extension moves data.
 */
public interface UsbPipe
{
   UsbDevice device();

   byte endpointAddress();

   /** The matcher of the extension that chose this endpoint. */
   UsbEndpointMatcher endpointMatcher();

   UsbTransferDirection direction();

   UsbTransferType transferType();
}
