package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a bank of presets found in a library location.
 */
public interface PresetBankMetadata extends ContentMetadata {
}
