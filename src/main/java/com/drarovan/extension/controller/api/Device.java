package com.drarovan.extension.controller.api;

/**
 * A device of a device chain.
 */
public interface Device extends ObjectProxy
{
   /** The chain the device is in. */
   DeviceChain deviceChain();
}
