package com.drarovan.flt.document.core.master.device;

/**
 * The parameters that every device has: its names, whether it runs per voice, and its chain.
 */
public interface DeviceParams {

    unnamed.MeterSource getPerVoice();

    Object getDeviceNameValue();

    Object getUserDeviceNameValue();

    ChainDevice getChainDevice();
}
