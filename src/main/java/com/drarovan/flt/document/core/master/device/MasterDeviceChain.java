package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.ParamSet;

/**
 * The device chain of a track, as tests and clipboards walk it.
 */
public interface MasterDeviceChain extends ParamSet {

  ChainDevice getDevice(int index);

  List getDevices();

  int indexOf(Object device);

  /** The chain's devices, in order, as a stream. */
  default java.util.stream.Stream devices() {
    return getDevices().stream();
  }
}
