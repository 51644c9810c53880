package com.drarovan.ramona.core;

/**
 * A bank of presets that a preset source offers.
 */
public interface PresetBank {
}
