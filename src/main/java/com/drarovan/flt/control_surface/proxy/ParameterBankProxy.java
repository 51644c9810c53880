package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.extension.controller.api.Parameter;

/**
 * A bank of parameters laid out on hardware controls; its parameters draw their indication for
 * that kind of control.
 */
public interface ParameterBankProxy {
   int getParameterCount();

   Parameter getParameter(int index);

   HardwareControlType getHardwareLayoutControlType();
}
