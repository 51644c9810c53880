package com.drarovan.extension.controller.api;

import com.drarovan.extension.controller.UsbInterfaceMatcher;

import java.util.List;

/**
 * A claimed interface of a USB device, with one pipe for each endpoint the extension asked for.
 */
public interface UsbInterface
{
   UsbInterfaceMatcher interfaceMatcher();

   List pipes();

   UsbPipe pipe(int index);

   int pipeCount();
}
