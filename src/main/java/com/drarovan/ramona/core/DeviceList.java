package com.drarovan.ramona.core;

/**
 * The devices of a track, as a track header model gives them.
 */
public interface DeviceList {
}
