package com.drarovan.extension.controller.api;

/**
 * Freely mappable controls that the user binds to parameters in the host.
 */
public interface UserControlBank
{
   Parameter getControl(int index);
}
