package com.drarovan.extension.controller.api;

/**
 * The kinds of USB transfer a pipe makes.
 */
public enum UsbTransferType
{
   BULK, INTERRUPT
}
