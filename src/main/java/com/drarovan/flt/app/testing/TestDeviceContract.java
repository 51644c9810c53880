package com.drarovan.flt.app.testing;

import com.drarovan.flt.device.DeviceInterface;

/**
 * What every device wrapper answers: the chain it sits in and the device it runs.
 */
public interface TestDeviceContract extends TestDeviceInterface {

    DeviceInterface getDeviceInterface();
}
