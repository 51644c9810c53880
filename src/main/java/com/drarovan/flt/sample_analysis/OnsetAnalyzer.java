package com.drarovan.flt.sample_analysis;

import java.io.File;

/**
 * Detects the onsets of an audio file.
 */
public interface OnsetAnalyzer
{
    OnsetList analyze(File audioFile) throws CouldNotAnalyzeOnsetsException;
}
