package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a multi-sample: its zones.
 */
public interface MultiSampleMetadata extends ContentMetadata {
    int getCount();

    SampleZone getZone(int index);
}
