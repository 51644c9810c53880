package com.drarovan.ramona.core;

/**
 * The device that a device holder holds, as a section that follows the device watches it.
 */
public interface Device3
{
}
