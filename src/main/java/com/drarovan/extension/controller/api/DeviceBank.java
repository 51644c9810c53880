package com.drarovan.extension.controller.api;

/**
 * A window of the devices of a chain.
 */
public interface DeviceBank extends ObjectProxy
{
   Device getDevice(int index);

   IntegerValue itemCount();
}
