package com.drarovan.extension.controller.api;

/**
 * The direction of a USB pipe: IN from the device to the host, OUT from the host to the device.
 */
public enum UsbTransferDirection
{
   IN, OUT
}
