package com.drarovan.flt.library.metadata.master;
/**
 * What a preset stores of its track.
 */
public interface TrackPresetMetadata extends DeviceMetadata {

    String getDeviceId();
}
