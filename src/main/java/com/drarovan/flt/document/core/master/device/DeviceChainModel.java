package com.drarovan.flt.document.core.master.device;

/**
 * The device chain of a track.
 */
public abstract class DeviceChainModel extends DeviceChainNode {
}
