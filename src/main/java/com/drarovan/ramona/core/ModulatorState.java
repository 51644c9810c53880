package com.drarovan.ramona.core;

/**
 * Whether a device shows its modulators.
 */
public interface ModulatorState {
}
