package com.drarovan.flt.document.core.master.device;

/**
 * An item placed in a device grid: the container it is in, its track (row), index (column) and
 * width in columns.
 */
public interface GridItem {

  DeviceContainer getContainer();

  int getTrackIndex();

  int getIndex();

  int getWidth();
}
