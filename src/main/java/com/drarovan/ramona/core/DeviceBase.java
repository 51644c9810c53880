package com.drarovan.ramona.core;

/**
 * A party of the engine protocol: the side of a connection that objects are shared with.
 */
public interface DeviceBase {
}
