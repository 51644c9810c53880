package com.drarovan.ramona.core;

/**
 * Thrown when a device cannot be created, loaded or changed as asked.
 */
public class DeviceException extends RuntimeException
{
    public DeviceException()
    {
    }

    public DeviceException(final String message)
    {
        super(message);
    }
}
