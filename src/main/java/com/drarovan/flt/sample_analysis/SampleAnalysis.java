package com.drarovan.flt.sample_analysis;

/**
 * A sample analysis, as the timeline code reads it.
 */
public interface SampleAnalysis {
}
