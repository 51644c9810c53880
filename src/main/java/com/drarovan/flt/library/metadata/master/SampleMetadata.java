package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a sample: its id in the sample index.
 */
public interface SampleMetadata extends ContentMetadata {
    int getSampleId();
}
