package com.drarovan.flt.library.metadata.master;

/**
 * A zone of a multi-sample: the path of its sample.
 */
public interface SampleZone {
    String getPath();
}
