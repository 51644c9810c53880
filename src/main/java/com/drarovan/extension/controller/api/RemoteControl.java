package com.drarovan.extension.controller.api;

/**
 * A parameter of a remote controls page of a device.
 */
public interface RemoteControl extends Parameter
{
}
