package com.drarovan.flt.sample_analysis;

import java.io.IOException;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * Gets the analysis of one file from the cache on the cache's analysis threads, and tells the
 * listener how it went.
 */
class AnalysisJob implements Runnable
{
    AnalysisJob(AnalysisCache cache, LocalFileLocation fileLocation, AnalysisListener listener)
    {
        this.cache = cache;
        this.fileLocation = fileLocation;
        this.listener = listener;
    }

    void start()
    {
        cache.analysisPool.execute(this);
    }

    @Override
    public void run()
    {
        final AudioAnalysis analysis;
        try
        {
            analysis = cache.getOrAnalyze(fileLocation);
        }
        catch (IOException | RuntimeException e)
        {
            listener.onAnalysisFailed(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
            return;
        }
        listener.onAnalysisReady(analysis);
    }

    private final AnalysisCache cache;
    private final LocalFileLocation fileLocation;
    private final AnalysisListener listener;
}
