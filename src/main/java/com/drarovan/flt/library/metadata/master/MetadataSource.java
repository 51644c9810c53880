package com.drarovan.flt.library.metadata.master;

/**
 * The description of what a stored state comes from, such as a modulator.
 */
public interface MetadataSource {
}
