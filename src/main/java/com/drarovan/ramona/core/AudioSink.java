package com.drarovan.ramona.core;

/**
 * Where a device chain's audio goes.
 */
public interface AudioSink {
}
