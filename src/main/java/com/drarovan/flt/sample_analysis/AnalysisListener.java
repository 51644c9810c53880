/*
 * Callbacks for the outcome of a requested analysis: the ready entry, or an error message.
 */
package com.drarovan.flt.sample_analysis;

public interface AnalysisListener
{
    void onAnalysisReady(AudioAnalysis entry);

    void onAnalysisFailed(String errorMessage);
}
