package com.drarovan.extension.controller.api;

/**
 * A piece of hardware that the host matched for a controller extension.
 */
public interface HardwareDevice
{
}
