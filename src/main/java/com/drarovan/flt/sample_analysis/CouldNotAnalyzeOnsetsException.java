package com.drarovan.flt.sample_analysis;

/**
 * The onsets of an audio file could not be detected.
 */
public class CouldNotAnalyzeOnsetsException extends Exception
{
    public CouldNotAnalyzeOnsetsException(String message)
    {
        super(message);
    }
}
