package com.drarovan.flt.document.core.master.device;

/**
 * The master device of a track, as tracks and mixers refer to it.
 */
public interface MasterDeviceRef {

  <T> T findObject(Class<T> type);

  /** The position of the device in its list. */
  int _getPosition();
}
