package com.drarovan.flt.app.testing;

import com.drarovan.flt.sample_analysis.AudioAnalysis;
import com.drarovan.flt.sample_analysis.CouldNotAnalyzeOnsetsException;
import com.drarovan.flt.sample_analysis.OnsetList;
import com.drarovan.flt.sample_analysis.VampOnsetAnalyzer;

import java.io.File;
import java.io.IOException;

/**
 * An audio file of a test with its cached analysis: analyzing it writes the onsets into the
 * analysis' cache file for the given analysis program.
 */
public class TestAnalyzedAudioFile
{
    public TestAnalyzedAudioFile(DrarovanStudioTest test, AudioAnalysis analysis)
    {
        this.test = test;
        this.analysis = analysis;
    }

    public OnsetList analyze(File audioFile, File analysisInputFile) throws IOException
    {
        try
        {
            return new VampOnsetAnalyzer(analysisInputFile, analysis.getCacheFile(analysisInputFile)).analyze(audioFile);
        }
        catch (CouldNotAnalyzeOnsetsException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    public DrarovanStudioTest getTest()
    {
        return test;
    }

    private final DrarovanStudioTest test;
    private final AudioAnalysis analysis;
}
